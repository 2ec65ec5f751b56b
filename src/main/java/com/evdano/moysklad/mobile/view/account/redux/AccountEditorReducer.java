/*
 * Applies account editor actions to a BankAccount through its setters, so the same instance comes
 * back changed rather than a new copy. Objects that are not AccountAction, UNKNOWN actions, and
 * field types a branch does not list leave the state as it was.
 */
package com.evdano.moysklad.mobile.view.account.redux;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;
import com.evdano.moysklad.mobile.view.account.FieldType;

import redux.api.Reducer;

public class AccountEditorReducer implements Reducer<BankAccount> {

	@Override
	public BankAccount reduce(BankAccount state, Object action) {
		if (action instanceof AccountAction) {
			AccountAction value = (AccountAction) action;
			switch (value.type) {
				case LOAD_ACCOUNT: {
					// The value is cast without a check, so a LOAD_ACCOUNT action must carry a
					// BankAccountProperty, as loadAccountByBik builds it.
					final BankAccountProperty bankAccountProperty = (BankAccountProperty) ((AccountEditorAction) action).value;
					state.setCorrespondentAccount(bankAccountProperty.getCorrespondentAccount());
					state.setBankLocation(bankAccountProperty.getBankLocation());
					state.setBankName(bankAccountProperty.getBankName());
					state.setBic(bankAccountProperty.getBik());
					break;
				}
				case CHANGE_ET_FIELD: {
					AccountEditorAction action1 = (AccountEditorAction) action;
					// A text change for MAIN_ACCOUNT matches no case here and changes nothing.
					switch (action1.fieldType) {
						case NUMBER:
						case BIK:
						case BANK:
						case ADDRESS:
						case CORR_ACCOUNT:
							state = changeField(state, action1.value, action1.fieldType);
							break;
					}
					break;
				}
				case CHANGE_SWITCH_FIELD: {
					AccountEditorAction action1 = (AccountEditorAction) action;
					switch (action1.fieldType) {
						case MAIN_ACCOUNT:
							// Example: changeBoolean(MAIN_ACCOUNT, false, true, null) ends in
							// setDefault(true); a value that is not a Boolean would throw
							// ClassCastException at this cast.
							state = switchField(state, (Boolean) action1.value, action1.fieldType);
							break;
					}
					break;
				}
			}
		}

		return state;
	}

	/**
	 * Routes a text value to the setter for its field; e.g. changeText(BIK, true, "123", null)
	 * ends here and calls setBic("123").
	 */
	private <T> BankAccount changeField(BankAccount state, T value, FieldType fieldType) {
		switch (fieldType) {
			case NUMBER:
				state.setAccountNumber((String) value);
				break;
			case BIK:
				state.setBic((String) value);
				break;
			case BANK:
				state.setBankName((String) value);
				break;
			case ADDRESS:
				state.setBankLocation((String) value);
				break;
			case CORR_ACCOUNT:
				state.setCorrespondentAccount((String) value);
				break;
		}
		return state;
	}

	private BankAccount switchField(BankAccount agent, Boolean value, FieldType fieldType) {
		switch (fieldType) {
			case MAIN_ACCOUNT:
				agent.setDefault(value);
				break;
		}

		return agent;
	}
}
