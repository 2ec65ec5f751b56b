/*
 * Callbacks through which the account editor fragment asks its host activity to close with a
 * result or to open the login screen.
 */
package com.evdano.moysklad.mobile.view.account;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;

interface AccountEditorActivityInterface {
    void closeScreen();
    void closeScreenWithResultSave(BankAccount bankAccount, boolean isNew);
    void closeScreenWithResultDelete(BankAccount bankAccount);
    void openLoginScreen();
}
