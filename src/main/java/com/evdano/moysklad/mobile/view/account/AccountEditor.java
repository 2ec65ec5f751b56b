/*
 * Android fragment that shows and edits one bank account: it inflates the form, forwards every
 * text edit, switch toggle, search click and menu action to a presenter, and renders the models
 * the presenter pushes back. The presenter is built in onCreate from the fragment arguments,
 * subscribed at the end of onCreateView and unsubscribed in onDestroy. Results leave through the
 * hosting activity, reached as the listener captured in onAttach and cleared in onDetach.
 */
package com.evdano.moysklad.mobile.view.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.account.redux.AccountEditModel;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.widgets.search.MsSearchLargeWidget;
import com.evdano.moysklad.mobile.widgets.search.MsSearchWidget;
import com.google.android.material.snackbar.Snackbar;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Passive view: it keeps no account data itself; every change goes to mPresenter and every
 * displayed value comes from populateView.
 */
public class AccountEditor extends BaseFragment implements AccountEditorProtocol.IAccountEditorView {
    private AccountEditorProtocol.IAccountEditorPresenter mPresenter;

    private SwitchCompat mMain;
    private MaterialEditText mNumber;
    private MaterialEditText mBank;
    private MaterialEditText mAddress;
    private MaterialEditText mCorrAccount;
    private MsSearchWidget mBik;
    private MsSearchLargeWidget mSearchLarge;

    /**
     * True when a new account is being created; read from the arguments in onCreate and used to
     * hide the delete action.
     */
    private boolean mNew = false;
    /**
     * Host activity, set only if it implements the interface; while it is null, snackbars and
     * close requests are skipped.
     */
    private AccountEditorActivityInterface mListener;

    @Override
    public void disableSwitch() {
        mMain.setEnabled(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The keys "new" and "account" written here must match the ones onCreate reads back.
     */
    public static AccountEditor newInstance(BankAccount bankAccount,  boolean isNew) {
        AccountEditor fragment = new AccountEditor();
        Bundle args = new Bundle();

        args.putBoolean("new", isNew);
        args.putSerializable("account", bankAccount);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BankAccount bankAccount = null;
        if (getArguments() != null){
            mNew = getArguments().getBoolean("new");
            bankAccount = (BankAccount) getArguments().getSerializable("account");
        }

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        mPresenter = new AccountEditorPresenter(bankAccount, mNew, getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);

        if (context instanceof AccountEditorActivityInterface) {
            mListener = (AccountEditorActivityInterface) context;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.account_editor, container, false);
        mMain = (SwitchCompat) rootView.findViewById(R.id.account_edit_main_account);
        mNumber = (MaterialEditText) rootView.findViewById(R.id.account_number);
        mBank = (MaterialEditText) rootView.findViewById(R.id.account_bank);
        mAddress = (MaterialEditText) rootView.findViewById(R.id.account_address);
        mCorrAccount = (MaterialEditText) rootView.findViewById(R.id.account_corr_account);
        mBik = (MsSearchWidget) rootView.findViewById(R.id.account_bik_search);
        mSearchLarge = (MsSearchLargeWidget) rootView.findViewById(R.id.search_bik_large);

        AppPreferences appPreferences = new AppPreferences(getContext());
        // The large search widget stays hidden until the preference is set, which happens the
        // first time the BIK widget is clicked.
        if (!appPreferences.isShowSearchWidget()) {
            mSearchLarge.setVisibility(View.GONE);
        }

        mSearchLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onButtonClicked(FieldType.SEARCH_HEADER,
                        mSearchLarge.getText());
            }
        });

        mBik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the preference so the large search widget is shown the next time this
                // view is created.
                new AppPreferences(getContext()).setShowSearchWidget(true);
                mPresenter.onButtonClicked(FieldType.BIK, mBik.getText());
            }
        });

        // Each watcher carries its field type so the presenter knows which account property the
        // text belongs to.
        mNumber.addTextChangedListener(new FieldWatcher(FieldType.NUMBER));
        mBank.addTextChangedListener(new FieldWatcher(FieldType.BANK));
        mAddress.addTextChangedListener(new FieldWatcher(FieldType.ADDRESS));
        mCorrAccount.addTextChangedListener(new FieldWatcher(FieldType.CORR_ACCOUNT));
        mBik.addTextChangedListener(new FieldWatcher(FieldType.BIK));

        // setChecked in populateView also fires this listener; the presenter adds no action when
        // the value equals the current state.
        mMain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.onSwitchChanged(FieldType.MAIN_ACCOUNT, isChecked);
            }
        });

        // Called last, after all listeners are wired, because it populates the view; the resulting
        // watcher callbacks reach the presenter, which ignores text that equals the state.
        mPresenter.subscribe();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.account, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // A new account has nothing to delete, so the delete item is hidden.
        if (mNew) {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The keyboard is hidden before any menu action, and true is returned for every item,
        // including ones not handled here.
        hideKeyboard();
        switch (item.getItemId()){
            case R.id.action_delete: {
                mPresenter.onDeleteClicked();
                break;
            }

            case R.id.action_save: {
                mPresenter.onSaveClicked();
                break;
            }
        }
        return true;
    }

    @Override
    public void showErrorDialog(String title, String error){
        InformationalFragmentDialog
                .newInstance(error, title, "errTag")
                .show(getChildFragmentManager(), "errTag");
    }

    @Override public void showProgressUi(boolean show) {}

    @Override public void showMainUi(boolean show) {}

    @Override public void showErrorUi(String errorText) {}

    /**
     * Shows the text only while a host listener is attached; showAction and actionName do not
     * affect the snackbar.
     */
    @Override public void showSnackbar(String text, Boolean showAction, String actionName) {
        if (mListener != null) {
            Snackbar.make(getView(), text, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void openLoginScreen()
    {
        mListener.openLoginScreen();
    }

    @Override
    public void populateView(AccountEditModel model) {
        mMain.setChecked(model.mainAccount.value);
        mNumber.setText(model.number.value);
        mNumber.setError(model.number.error);
        mBank.setText(model.bankName.value);
        mAddress.setText(model.bankAddress.value);
        mCorrAccount.setText(model.corrAccount.value);
        mBik.setText(model.bik.value);
    }

    @Override
    public void closeWithResultSave(BankAccount bankAccount, boolean isNew) {
        if (mListener != null) {
            mListener.closeScreenWithResultSave(bankAccount, isNew);
        }
    }

    @Override
    public void closeWithResultDelete(BankAccount bankAccount) {
        if (mListener != null) {
            mListener.closeScreenWithResultDelete(bankAccount);
        }
    }

    @Override public void showParentProgressBar(boolean show) {}

    /**
     * Forwards the final text of its field to the presenter after each change, unless forwarding
     * has been switched off through enableWatcher.
     */
    class FieldWatcher implements TextWatcher {
        private FieldType fieldType;
        private boolean isActive = true;

        public FieldWatcher(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (isActive) {
                mPresenter.onTextChanged(fieldType, s.toString());
            }
        }

        public void enableWatcher(boolean isActive) {
            this.isActive = isActive;
        }
    }
}
