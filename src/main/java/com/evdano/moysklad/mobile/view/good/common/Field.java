/*
 * One editable form field holds which field it is, its label, a value of any type, an error text
 * and required/editable flags. Subclasses add an attribute reference or a list position, and
 * equality compares all six base fields.
 */
package com.evdano.moysklad.mobile.view.good.common;

import android.text.TextUtils;

import java.util.Objects;

public class Field<T> {

    public FieldId type;

    public String name;

    public T value;

    public String error;

    /**
     * Stays false when the four-argument constructor is used.
     */
    public boolean required = false;

    /**
     * Stays true unless the six-argument constructor says otherwise.
     */
    public boolean editable = true;

    public Field(FieldId type, String name, T value, String error) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
    }

    public Field(FieldId type, String name, T value, String error, boolean required) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = required;
    }

    public Field(FieldId type, String name, T value, String error, boolean required, boolean editable) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = required;
        this.editable = editable;
    }


    /**
     * A String value counts as empty when it is null or of length zero, per TextUtils.isEmpty. Any
     * other type is empty only when null, so 0 or false is not empty.
     */
    public boolean isValueEmpty() {
        if (this.value instanceof String) {
            return TextUtils.isEmpty((String) this.value);
        } else {
            return this.value == null;
        }

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any Field subclass, so a FieldAttr can equal a plain Field with the same base
        // values.
        if (!(o instanceof Field)) return false;
        Field<?> field = (Field<?>) o;
        return required == field.required &&
                editable == field.editable &&
                type == field.type &&
                Objects.equals(name, field.name) &&
                Objects.equals(value, field.value) &&
                Objects.equals(error, field.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, value, error, required, editable);
    }
}
