/*
 * Holds one editor field: its type, its title, its current value and an error text that is null
 * when the field is valid.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

public class Field<T> {
    public FieldType type;
    public String title;
    public T value;
    public String error;

    public Field(FieldType type, String title, T value, String error) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.error = error;
    }
}
