/*
 * Holds one editor field's type, title, value and error message as public mutable fields, plus an
 * editable flag that the view model mapper sets per field.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

public class Field<T> {
    public T value;
    public String title;
    public String error;
    public FieldType type;
    /**
     * Defaults to true, so the four-argument constructor always yields an editable field.
     */
    public boolean isEditable = true;

    public Field(FieldType type, String title, T value, String error) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.error = error;
    }

    public Field(FieldType type, String title, T value, String error, boolean isEditable) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.error = error;
        this.isEditable = isEditable;
    }
}
