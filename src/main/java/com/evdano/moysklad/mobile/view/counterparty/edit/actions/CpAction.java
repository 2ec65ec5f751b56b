/*
 * Defines the kinds of counterparty edit actions, and a base action that carries only its kind.
 * Subclasses in this package add the edited value and field data, and getType turns a string back
 * into a kind.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.actions;

/**
 * Action for edit counterparty
 */

public class CpAction {

    public enum ActionsType {
        CHANGE_DICTIONARY_FIELD,
        CHANGE_ET_FIELD,
        CHANGE_SWITCH_FIELD,
        CHANGE_ATTR_DICTIONARY_FIELD,
        CHANGE_ATTR_ET_FIELD,
        CHANGE_ATTR_SWITCH_FIELD,
        CHANGE_ATTR_DATE_FIELD,
        CHANGE_ATTR_FILE_FIELD,
        CHANGE_PERSON_DELETE,
        CHANGE_PERSON_UPDATE,
        CHANGE_PERSON_CREATE,
        CHANGE_ACCOUNT_DELETE,
        CHANGE_ACCOUNT_UPDATE,
        CHANGE_ACCOUNT_CREATE,
        LOAD_BY_INN,
        UNKNOWN;

        /**
         * Matches case-sensitively against each constant's name: "LOAD_BY_INN" gives LOAD_BY_INN,
         * while "load_by_inn", null or any other text gives UNKNOWN rather than throwing.
         */
        public static ActionsType getType(String type) {
            for (ActionsType e : values()) {
                if (e.toString().equals(type)) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    public ActionsType type;

    public CpAction(ActionsType type) {
        this.type = type;
    }
}
