/*
 * A single editor field: its type, display label, current value, error text and a required flag,
 * which stays false under the four-argument constructor.
 */
package com.evdano.moysklad.mobile.view.account.redux;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.view.account.FieldType;

public class Field<T> {

	public FieldType type;
	public String name;
	public T value;
	public String error;
	public boolean required = false;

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

	/**
	 * A String counts as empty when null or ""; any other type only when null, so a Boolean false
	 * is not empty.
	 */
	public boolean isValueEmpty() {
		if (value instanceof String)
			return TextUtils.isEmpty((String) value);

		return value == null;
	}
}
