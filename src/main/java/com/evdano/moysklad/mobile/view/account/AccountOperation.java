/*
 * Mode the account editor opens in; only NEW counts as creating.
 */
package com.evdano.moysklad.mobile.view.account;

public enum AccountOperation {
    NEW,
    EDIT
}
