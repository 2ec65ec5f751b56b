/*
 * Holds the kind of an account editor action; getType matches a string exactly against constant
 * names, so "load_account" or null gives UNKNOWN.
 */
package com.evdano.moysklad.mobile.view.account.redux;

public class AccountAction {

	public enum ActionsType {
		CHANGE_ET_FIELD,
		CHANGE_SWITCH_FIELD,
		LOAD_ACCOUNT,
		UNKNOWN;

		public static ActionsType getType(String str) {
			for (ActionsType type : ActionsType.values()) {
				if (type.toString().equals(str)) {
					return type;
				}
			}
			return UNKNOWN;
		}
	}

	public ActionsType type;

	public AccountAction(ActionsType type) {
		this.type = type;
	}
}
