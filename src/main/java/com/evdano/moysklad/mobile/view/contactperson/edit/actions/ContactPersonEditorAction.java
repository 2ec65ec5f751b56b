/*
 * Field-edit action: it names the field that changed and carries the new value, a required flag
 * and an error text. The reducer reads only fieldType and value.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

public class ContactPersonEditorAction<T> extends ContactPersonAction {
    public Boolean isRequired;
    public FieldType fieldType;
    public T value; // поле value для контактного лица
    public String error;

    public ContactPersonEditorAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }
}
