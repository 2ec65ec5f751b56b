/*
 * Contract between the account editor fragment and its presenter: the view receives models and
 * close requests, and the presenter receives field edits, switch toggles, BIK search clicks and
 * menu actions, each field event tagged with a FieldType.
 */
package com.evdano.moysklad.mobile.view.account;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.account.redux.AccountEditModel;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

public interface AccountEditorProtocol {

    interface IAccountEditorView extends IView {
        void populateView(AccountEditModel model);
        void closeWithResultSave(BankAccount bankAccount, boolean isNew);
        void closeWithResultDelete(BankAccount bankAccount);
        void disableSwitch();
    }

    interface IAccountEditorPresenter extends IPresenter {
        void onTextChanged(FieldType fieldType, String val);
        void onSwitchChanged(FieldType fieldType, Boolean val);
        void onButtonClicked(FieldType fieldType, String searchStr);
        void onSaveClicked();
        void onDeleteClicked();
    }
}
