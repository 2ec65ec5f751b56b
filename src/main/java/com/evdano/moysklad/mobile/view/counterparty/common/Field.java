/*
 * Immutable view-model cell holding a field's kind, label, value, optional error text and required
 * flag.
 */
package com.evdano.moysklad.mobile.view.counterparty.common;

import android.text.TextUtils;

public class Field<T> {

    public final FieldType type;

    public final String name;

    public final T value;

    public final String error;

    public final boolean required;

    public Field(FieldType type, String name, T value, String error, boolean required)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = required;
    }

    /**
     * The shorter constructors set required to false, and the three-argument one also leaves error
     * null.
     */
    public Field(FieldType type, String name, T value, String error)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = error;
        this.required = false;
    }

    public Field(FieldType type, String name, T value)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.error = null;
        this.required = false;
    }

    /**
     * Empty means a null value or an empty String; any other non-null value, such as Boolean false
     * or a zero number, counts as filled.
     */
    public boolean isValueEmpty() {
        boolean res = true;
        if (value instanceof String) {
            res = TextUtils.isEmpty((String)value);
        } else if (value == null) {
            res = true;
        } else {
            res = false;
        }
        return res;
    }
}
