/*
 * Builds PosEdExtendedAction instances for the reducer, fixing the action kind so callers pass
 * only the field, a flag, the value and an error.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

public class PosEdActionsHelper {
    public static <T> PosEdAction changeText(FieldType fieldType, Boolean isRequired, T value, String error) {
        return new PosEdExtendedAction<T>(PosEdAction.ActionsType.CHANGE_ET_FIELD, fieldType, isRequired, value, error);
    }

    public static <T> PosEdAction changeDict(FieldType fieldType, Boolean isRequired, T value, String error) {
        return new PosEdExtendedAction<T>(PosEdAction.ActionsType.CHANGE_DICT_FIELD, fieldType, isRequired, value, error);
    }

    /**
     * isChecked lands in the action's isRequired slot; the reducer reads neither it nor the value
     * and just flips the position's discount mode.
     */
    public static PosEdAction changeSw(FieldType fieldType, Boolean isChecked, Boolean value, String error) {
        return new PosEdExtendedAction<>(PosEdAction.ActionsType.DISCOUNT_MARKUP_SWITCH, fieldType, isChecked, value, error);
    }

}
