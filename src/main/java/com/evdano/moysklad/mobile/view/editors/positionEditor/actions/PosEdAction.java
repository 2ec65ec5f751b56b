/*
 * Base action for the position editor reducer; it carries only its kind, and subclasses add the
 * payload.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

public class PosEdAction {
    public ActionsType type;

    public static enum ActionsType {

        CHANGE_ET_FIELD,
        DISCOUNT_MARKUP_SWITCH,
        CHANGE_DICT_FIELD,
        BUTTON_CLICKED,
        CHANGE_TRAKING_CODE_LIST,
        UNKNOWN;


        /**
         * Matches by constant name; any string that names no constant, null included, yields
         * UNKNOWN rather than throwing.
         */
        public static ActionsType getType(String action) {
            for (ActionsType type : values()) {
                if (type.toString().equals(action)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

    }

    public PosEdAction(ActionsType type) {
        this.type = type;
    }
}
