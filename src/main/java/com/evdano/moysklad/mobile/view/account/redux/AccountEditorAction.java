/*
 * An action that carries a field type, a required flag, a new value and an error text; T is
 * String, Boolean or BankAccountProperty, depending on which factory in AccountEditorActions
 * builds it.
 */
package com.evdano.moysklad.mobile.view.account.redux;

import com.evdano.moysklad.mobile.view.account.FieldType;

public class AccountEditorAction<T> extends AccountAction {

	public FieldType fieldType;
	public Boolean isRequired;
	public T value;
	public String error;

	public AccountEditorAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
		super(type);
		this.fieldType = fieldType;
		this.isRequired = isRequired;
		this.value = value;
		this.error = error;
	}
}
