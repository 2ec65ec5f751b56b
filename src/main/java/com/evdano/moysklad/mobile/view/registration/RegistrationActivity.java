/*
 * Shows the registration form and passes its events to a presenter built for the email handed in
 * with the intent. Each edit to the email or phone field updates the presenter, and the register
 * button asks it to validate and submit. The presenter calls back to show field errors, a blocking
 * progress dialog, error dialogs or the final dialog. Tapping the final dialog returns the new
 * login and password to the caller with RESULT_OK and closes the screen. The presenter is
 * subscribed at the end of onCreate and unsubscribed in onDestroy.
 */
package com.evdano.moysklad.mobile.view.registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

import javax.inject.Inject;

public class RegistrationActivity extends BaseAppActivity implements RegistrationProtocol.IRegistrationView, InformationalFragmentDialog.InformationalFragmentDialogListener {

    /**
     * Must be set before onCreate runs, because onCreate builds the presenter from it straight
     * away.
     */
    @Inject
    RegistrationProtocol.IFactory mPresenterConstructor;

    private RegistrationProtocol.IRegistrationPresenter mPresenter;

    private AppCompatButton btnRegister;

    private EditText etEmail;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // May be null when the caller passes no email; the presenter then leaves the field empty.
        String email = getIntent().getStringExtra("email");

        // The presenter has to exist before the watchers and click listener below are attached,
        // since they call it.
        mPresenter = mPresenterConstructor.create(email);

        btnRegister = findViewById(R.id.registration_btn_register);

        etEmail = findViewById(R.id.registration_et_email);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.updateEmail(s.toString());
            }
        });

        etPhone = findViewById(R.id.registration_et_phone);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.updatePhone(s.toString());
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRegisterButtonClicked();
            }
        });

        // onCreate gives the presenter this view first; subscribe may then call fillView, which
        // needs etEmail, already found above.
        mPresenter.onCreate(this);
        mPresenter.subscribe();


    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's work before the activity is torn down, so no callback reaches a
        // destroyed view.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void fillView(String email) {
        // setText also fires the email watcher, so the presenter's email is set again to the same
        // value.
        etEmail.setText(email);
    }

    /**
     * Left empty; this screen reports errors through showErrorDialog and the field errors.
     */
    @Override
    public void showSnackbar(String text, Boolean isError, String type) {

    }

    @Override
    public void showErrorDialog(String title, String description) {
        showMoySkladDialog(this, title, description);
    }

    @Override
    public void showParentProgressBar(final boolean show) {
        if (show) {
            // A new non-cancelable dialog is built each time show is true; hiding dismisses only
            // the dialog currently held.
            progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(null);
            progressDialog.setOnCancelListener(null);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Called after show() so it replaces the dialog's standard content with the empty
            // progress layout.
            progressDialog.setContentView(R.layout.empty_progress_dialog_layout);
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgressUi(boolean show) {
    }

    @Override
    public void showFinishRegistrationDialog(final String login, final String password) {

        InformationalFragmentDialog dialog = InformationalFragmentDialog.newInstance(getResources().getString(R.string.reg_message), getResources().getString(R.string.reg_title), "reg_dialog");
        dialog.setListener(new InformationalFragmentDialog.InformationalFragmentDialogListener() {
            @Override
            public void onInformationalFragmentDialogClick(String tag) {

                // Hands the new account's login and password back to the caller under the "uid"
                // and "pwd" keys.
                Intent intent = new Intent();
                intent.putExtra("uid", login);
                intent.putExtra("pwd", password);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "registration");

    }

    @Override
    public void showErrorUi(String message) {

    }

    @Override
    public void showMainUi(boolean show) {

    }


    @Override
    public void setEmailError(String error) {
        etEmail.setError(error);
    }

    @Override
    public void setPhoneError(String error) {
        etPhone.setError(error);
    }

    /**
     * This activity-level callback only hides the progress dialog; the final dialog uses its own
     * listener set above.
     */
    @Override
    public void onInformationalFragmentDialogClick(String tag) {
        showParentProgressBar(false);
    }
}
