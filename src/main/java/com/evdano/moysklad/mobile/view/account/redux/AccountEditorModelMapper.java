/*
 * Turns a bank account into an AccountEditModel for the editor, one labelled Field per property.
 * The constructor decides whether fields carry the empty-field error text and whether the model is
 * marked new. A null account maps to null.
 */
package com.evdano.moysklad.mobile.view.account.redux;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.account.FieldType;

import io.reactivex.functions.Function;

public class AccountEditorModelMapper<T extends BankAccount> implements Function<T, AccountEditModel> {

	private String mFieldError;
	private boolean mWithErrors = false;
	private boolean mNew = false;
	private boolean mDeletePermissionGranted = false;
	private boolean mShowStatus = true;

	/**
	 * With withErrors false the error text stays null, so no field gets an error.
	 */
	public AccountEditorModelMapper(boolean withErrors, boolean isNew) {
		if (withErrors) {
			mFieldError = "Поле не может быть пустым";
			mWithErrors = true;
		}
		mNew = isNew;
	}

	@Override
	public AccountEditModel apply(T agent) throws Exception {
		if (agent == null) return null;
		AccountEditModel model = new AccountEditModel();
		model.isNew = mNew;
		// Only the number is checked and marked required: it gets the error only when null or
		// empty, while every other field gets the error text whenever withErrors was true, even
		// when filled.
		model.number = new Field<>(FieldType.NUMBER, "Номер", agent.getAccountNumber(), TextUtils.isEmpty(agent.getAccountNumber()) ? mFieldError : null, true);
		model.bankAddress = new Field<>(FieldType.ADDRESS, "Адрес", agent.getBankLocation(), mFieldError, false);
		model.bankName = new Field<>(FieldType.BANK, "Банк", agent.getBankName(), mFieldError, false);
		model.corrAccount = new Field<>(FieldType.CORR_ACCOUNT, "Корр. счет", agent.getCorrespondentAccount(), mFieldError, false);
		model.bik = new Field<>(FieldType.BIK, "БИК", agent.getBic(), mFieldError, false);
		model.mainAccount = new Field<>(FieldType.MAIN_ACCOUNT, "Основной счет", agent.isDefault(), mFieldError, false);
		return model;
	}
}
