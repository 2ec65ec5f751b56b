/*
 * Fragment that edits a contact person's name, position, phone, email and description, and
 * forwards every user event to a ContactPersonPresenter. The contact and a new/existing flag
 * arrive in the arguments bundle. onCreate builds the presenter from them and binds this view.
 * onCreateView then attaches one text watcher per field and calls subscribe, which draws the first
 * state through showScreen. Text edits, menu taps, back presses and dialog answers go to the
 * presenter, which calls back into the show and close methods here. Closing and the blocking
 * progress dialog are passed on to the hosting activity while one is attached.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.OnBackPressedFragmentListener;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonActivityInterface;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.FieldType;
import com.evdano.moysklad.mobile.view.contactperson.edit.viewmodel.ContactPersonEditModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ContactPersonEditor extends BaseFragment implements
        ContactPersonProtocol.ContactPersonView,
        OnBackPressedFragmentListener {



    public static final String ARG_CONTACT_PERSON = "contactperson";
    public static final String ARG_IS_NEW = "isnew";

    private Snackbar mSnackbar;


    private ContactPersonActivityInterface mListener;
    private ContactPersonPresenter mPresenter;

    private Toolbar mToolbar;

    private View mFragment;

    private MaterialEditText mName;
    private MaterialEditText mPosition;
    private MaterialEditText mPhone;
    private MaterialEditText mEmail;
    private MaterialEditText mDescription;

    private boolean mIsStateAlreadySaved = false;
    private boolean mIsNewContactPerson;


    /**
     * Stores the contact as a Serializable together with the new flag, so onCreate can rebuild the
     * presenter from the arguments.
     */
    public static ContactPersonEditor newInstance (ContactPerson cp, boolean isNew) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTACT_PERSON, cp);
        args.putBoolean(ARG_IS_NEW, isNew);
        ContactPersonEditor fragment = new ContactPersonEditor();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactPerson cp = null;
        if (getArguments() != null) {
            cp = (ContactPerson) getArguments().getSerializable(ARG_CONTACT_PERSON);
            mIsNewContactPerson = getArguments().getBoolean(ARG_IS_NEW);
        }
        // The presenter must be created and bound here, before onCreateView calls subscribe on it.
        // Without arguments the contact stays null and the flag keeps its default false.
        mPresenter = new ContactPersonPresenter(cp, mIsNewContactPerson);
        mPresenter.onCreate(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A new contact gets the menu variant without the delete item, and an existing one gets
        // the full menu.
        if (mIsNewContactPerson) {
            inflater.inflate(R.menu.menu_contact_person_wo_delete, menu);
        }else {
            inflater.inflate(R.menu.menu_contact_person, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The keyboard is hidden before the presenter handles save or delete, because either may
        // open a dialog.
        hideKeyboard();

        int id = item.getItemId();

        switch (id) {
            case R.id.save:
                mPresenter.onSavePressed();
                break;

            case R.id.delete:
                mPresenter.onDeletePressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * After every change it reports the whole field text, tagged with the field it watches. The
     * presenter decides whether that text differs from the stored state.
     */
    private class FieldTextWatcher implements TextWatcher {

        private FieldType fieldType;

        public FieldTextWatcher(FieldType fieldType){
            this.fieldType = fieldType;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.onFieldChanged(s.toString(), fieldType);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mFragment = inflater.inflate(R.layout.fragment_contactperson_editor, container, false);
        mName = (MaterialEditText) mFragment.findViewById(R.id.name);
        mPosition = (MaterialEditText) mFragment.findViewById(R.id.position);
        mPhone = (MaterialEditText) mFragment.findViewById(R.id.phone);
        mEmail = (MaterialEditText) mFragment.findViewById(R.id.email);
        mDescription = (MaterialEditText) mFragment.findViewById(R.id.description);


        // The watchers are added before subscribe, so the setText calls in the first showScreen
        // also reach the presenter. The presenter compares those values with the state and records
        // an action only when they differ.
        mName.addTextChangedListener(new FieldTextWatcher(FieldType.NAME));
        mPosition.addTextChangedListener(new FieldTextWatcher(FieldType.POSITION));
        mPhone.addTextChangedListener(new FieldTextWatcher(FieldType.PHONE));
        mEmail.addTextChangedListener(new FieldTextWatcher(FieldType.EMAIL));
        mDescription.addTextChangedListener(new FieldTextWatcher(FieldType.DESCRIPTION));


        mPresenter.subscribe();


        return mFragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface) {
            mListener = (ContactPersonActivityInterface) context;
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later presenter callbacks reaching openLoginScreen,
        // showParentProgressBar or closeScreen are dropped instead of touching a detached
        // activity.
        mListener = null;
    }



    @Override
    public void onPause() {
        super.onPause();
        mIsStateAlreadySaved = true;
    }

    @Override
    public void showErrorUi(String message) {

    }

    @Override
    public void showErrorDialog(String title, String text) {
        // Shown through the child fragment manager under a fixed tag.
        InformationalFragmentDialog.newInstance(text, title, "errTag")
                .show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void showSnackbar(String text, Boolean isError, String actionText) {
        // Anchored to the fragment's root view, so it needs onCreateView to have run first.
        mSnackbar = Snackbar.make(mFragment, text, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }




    @Override
    public void showProgressUi(boolean isVisible) {

    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showMainUi(boolean isVisible) {

    }

    @Override
    public void showParentProgressBar(boolean isVisible) {
        if (mListener != null) {
            mListener.showBlockingProgressDialog(isVisible);
        }
    }



    @Override
    public void showScreen(ContactPersonEditModel contactPersonEditModel) {

        // Each setText also fires that field's watcher. Only the name field gets an error, which
        // is taken from the model.
        mName.setText(contactPersonEditModel.name.value);
        mName.setError(contactPersonEditModel.name.error);
        mPosition.setText(contactPersonEditModel.position.value);
        mPhone.setText(contactPersonEditModel.phone.value);
        mEmail.setText(contactPersonEditModel.email.value);
        mDescription.setText(contactPersonEditModel.description.value);

        // The options menu is turned on only here, so save and delete appear after the first
        // render.
        setHasOptionsMenu(true);
    }

    @Override
    public void showCloseDialog() {

        // Confirming discards the edits, because onCloseOrBackConfirmed closes without a result.
        // The negative button only dismisses the dialog, and the editor stays open.
        final String mTitle = getContext().getString(R.string.contact_person_dialog_close);
        SimpleFragmentDialog.newInstance(
                mTitle,
                "vat",
                "Удалить",
                "Не удалять",
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface thisDialog, String identifier) {
                        mPresenter.onCloseOrBackConfirmed();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String identifier) {
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "createBasedDialog");


    }


    @Override
    public void showDeleteDialog() {

        // Confirming calls onDeleteConfirmed, which closes with RESULT_DELETED and the current
        // state. This dialog and the close dialog share the same tag.
        final String mTitle = getContext().getString(R.string.contact_person_dialog_delete);
        SimpleFragmentDialog.newInstance(
                mTitle,
                "vat",
                "Ок",
                "Отмена",
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface thisDialog, String identifier) {
                        mPresenter.onDeleteConfirmed();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String identifier) {
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "createBasedDialog");

    }

    @Override
    public void closeScreen() {
        // Closes without passing a result, and does nothing while no activity is attached.
        if (mListener != null) {
            mListener.closeScreen();
        }
    }

    @Override
    public void closeScreen(int resultCode, ContactPerson contactPerson) {
        // Used by save and delete to send the result code and the contact to the activity.
        if (mListener != null) {
            mListener.closeScreen(resultCode, contactPerson);
        }
    }


    @Override
    public void onActivityBackPressed() {
        // The presenter chooses between the unsaved-changes dialog and closing straight away.
        mPresenter.onCloseOrBackPressed();
    }

}
