/*
 * Keeps the edited contact in a redux store and turns view events into store actions and view
 * commands. The constructor keeps the contact, the new flag and a deep copy used later to detect
 * changes. onCreate creates the store with ContactPersonReducer and the contact as its initial
 * state when the user is logged in. subscribe then draws the starting screen and registers for
 * store changes. Each field edit that differs from the state is appended to an action list and the
 * newest entry is dispatched. The same list decides whether closing needs confirmation, and save
 * compares the store state with the initial copy.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit;

import android.text.TextUtils;
import android.util.Log;

import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.ContactPersonAction;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.ContactPersonModelMapper;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.ContactPersonReducer;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.FieldType;

import java.util.ArrayList;
import java.util.List;

import redux.api.Store;

public class ContactPersonPresenter extends BasePresenter
implements ContactPersonProtocol.ContactPersonPresenter,
           Store.Subscriber {


    private com.glung.redux.Store<ContactPerson> mStateStore;
    private ContactPerson mContactPerson;
    private ContactPerson mInitialContactPerson;

    private com.evdano.moysklad.mobile.view.contactperson.edit.ContactPersonProtocol.ContactPersonView mView;

    private boolean mIsNewContactPerson = false;

    private List<ContactPersonAction> mActions = new ArrayList<>();

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);

        mView = (com.evdano.moysklad.mobile.view.contactperson.edit.ContactPersonProtocol.ContactPersonView) view;

        // With no logged-in user, no store is created and the view is sent to the login screen.
        if (CurrentUser.INSTANCE.isLogged()) {
            mStateStore = (com.glung.redux.Store) new com.glung.redux.Store.Creator()
                    .create(new ContactPersonReducer(), mContactPerson);
        } else {
            mView.openLoginScreen();
        }
    }

    public ContactPersonPresenter(ContactPerson cp, boolean isNewWorking) {
        this.mContactPerson = cp;
        this.mIsNewContactPerson = isNewWorking;
        // The copy is taken before any edit, so saveDocument can compare the final state with it
        // using equals.
        mInitialContactPerson = CopyCenter.deepCopy(cp);
    }




    @Override
    public void subscribe() {
        super.subscribe();
        try {
            // The first render uses the contact passed in, which is also the store's initial
            // state. A mapping failure goes to handleError, and the store subscription still
            // follows.
            mView.showScreen(new ContactPersonModelMapper<ContactPerson>(false, mIsNewContactPerson).apply(mContactPerson));
        } catch (Exception e) {
            e.printStackTrace();
            this.handleError(e);
        }
        mStateStore.subscribe(this);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }



    private void doDispatch(int previousListSize) {
        // Dispatches only the last action, and only when onFieldChanged appended one, that is,
        // when the list grew past the size taken before its switch.
        if (previousListSize < mActions.size()) {
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
        }
    }

    @Override
    public void onStateChanged() {
        Log.d("ContactpersonEditor", "action size is = " + String.valueOf(mActions.size()));
        // Text-field actions do not redraw the screen, because the edit text already shows the
        // typed value. Other action types redraw the whole screen from the store state.
        if (mActions.size() > 0 && ( mActions.get(mActions.size() - 1).type != ContactPersonAction.ActionsType.CHANGE_ET_FIELD)) {
            mView.showScreen(new ContactPersonModelMapper<ContactPerson>(false, mIsNewContactPerson).apply(mStateStore.getState()));
        }
    }

    @Override
    public <T> void onFieldChanged(T value, FieldType fieldType) {

        ContactPerson contactPerson = mStateStore.getState();
        int actionsSize = mActions.size();

        switch (fieldType) {

            case NAME : {
                // An action is added when the stored value is non-null and differs, or is null and
                // the new value is non-empty. Example: stored null and typed "" adds nothing,
                // while stored "Ann" and typed "Anna" adds one, so the size goes from 0 to 1 and
                // doDispatch sends it. Only the name passes an error message.
                if (contactPerson.getName() != null && !contactPerson.getName().equals(value)
                        || (contactPerson.getName() == null && value != null && !value.equals("")))
                mActions.add(ContactPersonActions.changeText(fieldType,
                        true,
                        String.valueOf(value),
                        "Поле не может быть пустым"));
                break;
            }

            case POSITION : {
                if (contactPerson.getPosition() != null && !contactPerson.getPosition().equals(value)
                        || (contactPerson.getPosition() == null && value != null && !value.equals("")))
                mActions.add(ContactPersonActions.changeText(fieldType, true, String.valueOf(value), null));
                break;
            }

            case PHONE : {
                if (contactPerson.getPhone() != null && !contactPerson.getPhone().equals(value)
                        || (contactPerson.getPhone() == null && value != null && !value.equals("")))
                mActions.add(ContactPersonActions.changeText(fieldType, true, String.valueOf(value), null));
                break;
            }

            case EMAIL : {
                if (contactPerson.getEmail() != null && !contactPerson.getEmail().equals(value)
                        || (contactPerson.getEmail() == null && value != null && !value.equals("")))
                mActions.add(ContactPersonActions.changeText(fieldType, true, String.valueOf(value), null));
                break;
            }


            case DESCRIPTION : {
                if (contactPerson.getDescription() != null && !contactPerson.getDescription().equals(value)
                        || (contactPerson.getDescription() == null && value != null && !value.equals("")))
                mActions.add(ContactPersonActions.changeText(fieldType, true, String.valueOf(value), null));
                break;
            }

        }
        doDispatch(actionsSize);

    }

    @Override
    public void onCloseOrBackPressed() {
        // Any recorded action brings up the confirmation, even if later edits restored the
        // original text.
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }
    }


    @Override
    public void onSavePressed() {
        // When required fields are missing, the error dialog lists them and the screen is redrawn
        // with the mapper's first flag set to true, instead of the false used elsewhere.
        StringBuilder curMissedFields = isRequiredFieldsOk();
        if (curMissedFields.length() > 0) {
            mView.showErrorDialog(
                    "Не заполнены обязательные поля:",
                    curMissedFields.toString()
            );

            try {
                mView.showScreen(new ContactPersonModelMapper<ContactPerson>(true, mIsNewContactPerson).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveDocument();
        }
    }

    @Override
    public void onDeletePressed() {
        mView.showDeleteDialog();
    }

    @Override
    public void onDeleteConfirmed() {
        // Hands the current state back with the deleted result code; nothing is removed in this
        // class.
        mView.closeScreen(ContactPersonBaseActivity.RESULT_DELETED, mStateStore.getState());
    }

    @Override
    public void onCloseOrBackConfirmed() {
        mView.closeScreen();
    }

    private StringBuilder isRequiredFieldsOk() {

        ContactPerson contactPerson = mStateStore.getState();
        StringBuilder rfm = new StringBuilder();

        // Only the name is required, and null or empty text counts as missing.
        if (TextUtils.isEmpty(contactPerson.getName()))
            rfm.append("Имя контактного лица");

        return rfm;
    }


    private void saveDocument() {
        // An unchanged state closes without a result. Otherwise the blocking progress dialog is
        // shown and the state is returned with the code below.
        if (mInitialContactPerson.equals(mStateStore.getState())) {
            mView.closeScreen();
        } else {
            mView.showParentProgressBar(true);
            // 201: created, 211: modified
            int resultCode = mIsNewContactPerson ? 201 : 211;
            mView.closeScreen(resultCode, mStateStore.getState());
        }
    }

}
