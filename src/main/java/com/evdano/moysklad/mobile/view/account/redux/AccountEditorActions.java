/*
 * Factory methods that pair each action type with the value type the reducer casts to, so a text
 * change always carries a String and a switch change always carries a Boolean.
 */
package com.evdano.moysklad.mobile.view.account.redux;

import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;
import com.evdano.moysklad.mobile.view.account.FieldType;

public class AccountEditorActions {

	public static AccountAction changeText(FieldType fieldType, Boolean isRequired, String value, String error) {
		return new AccountEditorAction<>(AccountAction.ActionsType.CHANGE_ET_FIELD, fieldType, isRequired, value, error);
	}

	public static AccountAction changeBoolean(FieldType fieldType, Boolean isRequired, Boolean value, String error) {
		return new AccountEditorAction<>(AccountAction.ActionsType.CHANGE_SWITCH_FIELD, fieldType, isRequired, value, error);
	}

	/**
	 * The reducer copies the correspondent account, bank location, bank name and BIK from this
	 * property onto the edited account, leaving its number and default flag as they were.
	 */
	public static AccountAction loadAccountByBik(FieldType fieldType, Boolean isRequired, BankAccountProperty bankAccountProperty, String error) {
		return new AccountEditorAction<>(AccountAction.ActionsType.LOAD_ACCOUNT, fieldType, isRequired, bankAccountProperty, error);
	}
}
