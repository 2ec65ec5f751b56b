/*
 * Declares the contract between the counterparty editor screen and its presenter. The screen side
 * renders a CounterpartyViewModel and opens dictionaries, editors and dialogs, while the presenter
 * side receives the user's taps, selections and edit results. The two nested interfaces share
 * FieldType and Id to say which field or custom attribute an event or dialog belongs to.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.account.AccountOperation;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonOperation;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

import java.util.Date;

public interface CounterpartyEditorProtocol {

    interface CounterpartyEditor extends IView {

        void showScreen(CounterpartyViewModel viewModel);

        <T> void showDictionary(FieldType type, T items);

        <T> void showDictionary(FieldType type, T items, Id metaId, String title);

        void showAccountEditor(AccountOperation operation, BankAccount bankAccount);

        void showContactPersonEditor(ContactPersonOperation operation, ContactPerson contactPerson);

        void showContactPersonsCard(boolean showMenu);

        <T> void showCustomEntityDictionary(FieldType type, T items, Id entityId, Id attrId, String name);

        void showCloseDialog();

        void showDateTimeDialog(FieldType type, Date date);

        /**
         * Attribute date pickers are identified by a request code plus the attribute id rather
         * than by a FieldType.
         */
        void showDateTimeAttrDialog(int requestCode, Id attrId, Date date);

        /**
         * Three overloads let the screen close with a result code and the edited counterparty,
         * with a result code only, or with neither.
         */
        void closeScreen(int resultCode, Counterparty counterparty);

        void closeScreen(int resultCode);

        void closeScreen();

        @Override
        void showSnackbar(String message, Boolean highlighted, String actionLabel);

    }

    interface CounterpartyEditorPresenter extends IPresenter {

        void onCloseOrBackPressed();

        void onSavePressed();

        void onAccountSelected(int position);

        void onAccountChanged(BankAccount account);

        void onAccountDeleted(BankAccount account);

        void onAccountAdded(BankAccount account);

        void onAddAccountPressed();

        /**
         * Index into the contact-person list, matching what the persons adapter's
         * PersonSelectListener reports.
         */
        void onPersonSelected(int position);

        void onPersonAdded(ContactPerson person);

        void onPersonChanged(ContactPerson person);

        void onPersonDeleted(ContactPerson person);

        void onAddPersonPressed();

        void onDictionaryPressed(FieldType type);

        void onAttributeDictionaryPressed(int requestCode, Id attrId, Id entityId, AttributeType attrType, String title);

        void onSearchByInnClicked(String inn);

        void onCloseConfirmed();

        /**
         * Field-level dictionary events are keyed by FieldType, while attribute selections are
         * keyed by the attribute's Id.
         */
        void onDictionaryCleared(FieldType type);

        <T> void onDictionarySelected(T items, FieldType type);

        <T> void onAttrDictionarySelected(T items, Id id);
    }

}
