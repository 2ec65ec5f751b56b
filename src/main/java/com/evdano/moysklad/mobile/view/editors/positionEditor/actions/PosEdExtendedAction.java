/*
 * Action payload naming the target field and carrying its new value, a required flag and an error;
 * the reducer reads only fieldType and value.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

public class PosEdExtendedAction<T> extends PosEdAction {
    public T value;
    public FieldType fieldType;
    public Boolean isRequired;
    public String error;

    public PosEdExtendedAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }
}
