/*
 * Adds to an action kind the edited field's type, whether it is required, its new value of any
 * type T, and an error text, all stored as given.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.actions;

import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

public class CpEditAction<T> extends CpAction {

    public FieldType fieldType;
    public Boolean isRequired;
    public T value;
    public String error;

    public CpEditAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }
}
