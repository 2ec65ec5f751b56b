/*
 * Base action that carries only a type tag. ActionsType.getType turns an action name into its
 * constant and returns UNKNOWN for null or unmatched names.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

public class ContactPersonAction {

    public enum ActionsType {
        CHANGE_ET_FIELD,
        UNKNOWN;

        public static ActionsType getType(String act) {
            for (ActionsType type : ActionsType.values()) {
                if (type.toString().equals(act)) return type;
            }
            return UNKNOWN;
        }
    }

    public ActionsType type;

    public ContactPersonAction(ActionsType type) {
        this.type = type;
    }
}
