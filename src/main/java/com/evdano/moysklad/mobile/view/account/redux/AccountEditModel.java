/*
 * One Field per bank account property for the editor screen; the mapper sets isNew, and
 * isDeletable keeps its false default.
 */
package com.evdano.moysklad.mobile.view.account.redux;

public class AccountEditModel {

	public Field<String> number;
	public Field<String> bankAddress;
	public Field<String> bankName;
	public Field<String> corrAccount;
	public Field<String> bik;
	public Field<Boolean> mainAccount;
	public boolean isNew = false;
	public boolean isDeletable = false;
}
