/*
 * Contract between the contact person editor fragment and its presenter. The presenter receives
 * user events: field edits, save, delete, close or back, and their confirmations. The view draws
 * an edit model, shows the two confirmation dialogs and closes with or without a result.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit;

import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.FieldType;
import com.evdano.moysklad.mobile.view.contactperson.edit.viewmodel.ContactPersonEditModel;

public class ContactPersonProtocol {

    interface ContactPersonPresenter extends IPresenter {
        void onCloseOrBackPressed();
        void onSavePressed();
        void onDeletePressed();
        void onDeleteConfirmed();
        void onCloseOrBackConfirmed();
        <T>void onFieldChanged(T value, FieldType fieldType);

    }

    interface ContactPersonView extends IView {
        void showScreen(ContactPersonEditModel contactPersonEditModel);
        void showCloseDialog();
        void showDeleteDialog();
        void closeScreen();
        void closeScreen(int resultCode, ContactPerson contactPerson);

    }
}
