/*
 * Holds the kind of edit that a task editor action carries. getType maps a name back to its
 * constant and returns UNKNOWN for any text that matches no name, null included.
 */
package com.evdano.moysklad.mobile.view.task.edit.actions;

public class TaskAction {
    public ActionsType type;
    public TaskAction(ActionsType type) {
        this.type = type;
    }

    public enum ActionsType {
        CHANGE_ET_FIELD,
        CHANGE_BOOLEAN_FIELD,
        CHANGE_DICT_FIELD,
        UNKNOWN;

        public static ActionsType getType(String text) {
            for (ActionsType unit : values()) {
                if (unit.toString().equals(text)) {
                    return unit;
                }
            }
            return ActionsType.UNKNOWN;
        }
    }


}
