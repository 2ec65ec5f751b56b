/*
 * Mutable holder for one editor field: its kind, display title, typed value and an error text.
 */
package com.evdano.moysklad.mobile.view.task.edit;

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
