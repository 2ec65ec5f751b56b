/*
 * Holds one form field of a document edit screen: its kind, label, typed value, validation
 * message, and flags for whether it must be filled and whether it can be edited. The three
 * constructors differ only in how many of these they set. A flag a constructor leaves out keeps
 * its default, which is not required and editable.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.view.document.common.FieldType;

public class Field<T> {
    public FieldType type;
    public String name;
    public T value = null;
    public String error = null;
    public boolean required = false;
    public boolean isEditable = true;

    public Field(FieldType type, String name, T value, String error) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
    }

    public Field(FieldType type, String name, T value, String error, boolean required) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = required;
    }

    public Field(FieldType type, String name, T value, String error, boolean required, boolean isEditable) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = required;
        this.isEditable = isEditable;
    }

    /**
     * A String value counts as empty when it is null or has length zero, following
     * TextUtils.isEmpty. Any other type counts as empty only when it is null, so an Integer 0 or
     * an empty list is not empty.
     */
    public boolean isValueEmpty() {
        if (value instanceof String)
            return TextUtils.isEmpty((String)value);
        else return value == null;
    }
}
