/*
 * Base class for editor actions that only records which kind of change happened; the subclasses
 * add the data for that change.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

public class DocAction {
    public enum ActionsType {
        ADD_GOOD,
        ADD_GOOD_AND_ANOTHER,
        UPDATE_GOOD,
        UPDATE_ALL_GOODS,
        DELETE_GOOD,
        CHANGE_DICTIONARY_FIELD,
        CHANGE_ET_FIELD,
        CHANGE_SWITCH_FIELD,
        CHANGE_STORE,
        CHANGE_STORE_TARGET,
        CHANGE_ATTR_DICTIONARY_FIELD,
        CHANGE_ATTR_ET_FIELD,
        CHANGE_ATTR_SWITCH_FIELD,
        CHANGE_ATTR_DATE_FIELD,
        CHANGE_ATTR_FILE_FIELD,
        ADD_BIND_DOC,
        CHANGE_BIND_DOC_SUM,
        DELETE_BIND_DOC,
        UNKNOWN;

        /**
         * Matches by each constant's string form, case-sensitively. For example, "DELETE_GOOD"
         * yields DELETE_GOOD, while "delete_good", an unknown name or null all fall through to
         * UNKNOWN instead of throwing as valueOf would.
         */
        public static ActionsType getType(String type) {
            for (ActionsType each : ActionsType.values()) {
                if (each.toString().equals(type)) {
                    return each;
                }
            }
            return UNKNOWN;
        }
    }

    public ActionsType type;

    public DocAction(ActionsType type) {
        this.type = type;
    }
}
