/*
 * Hosts the account editor fragment in a toolbar screen and turns the fragment's close requests
 * into activity results. The caller passes the account and an AccountOperation in the intent, and
 * the result carries the account back under the same key, with a code telling whether it was
 * created, updated or deleted.
 */
package com.evdano.moysklad.mobile.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

public final class AccountEditorActivity extends BaseAppActivity
        implements AccountEditorActivityInterface
{
    /**
     * Request code for starting this screen, and the result codes callers compare against;
     * cancelling returns RESULT_CANCELED.
     */
    public static final int REQUEST_ACCOUNT_EDITOR = 300;
    public static final int RESULT_NEW = 301;
    public static final int RESULT_UPDATED = 311;
    public static final int RESULT_DELETED = 321;
    public static final String ARG_ACCOUNT = "account";
    public static final String ARG_OPERATION = "operation";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));

        // The close icon in the toolbar behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AccountOperation operation = AccountOperation.NEW;

        Intent intent = this.getIntent();
        BankAccount bankAccount = null;
        if (intent != null) {
            bankAccount = (BankAccount) intent.getSerializableExtra(ARG_ACCOUNT);
            // This replaces the NEW default; if the intent has no operation extra, operation
            // becomes null and the account is edited as an existing one.
            operation = (AccountOperation) intent.getSerializableExtra(ARG_OPERATION);
        }

        // Only NEW counts as a new account; EDIT or null gives false.
        AccountEditor fragment = AccountEditor.newInstance(bankAccount,
                operation == AccountOperation.NEW);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        fragmentTransaction.replace(R.id.content_frame, fragment, "account");
        fragmentTransaction.commit();
    }

    @Override
    public void closeScreen() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void closeScreenWithResultDelete(BankAccount bankAccount) {
        Intent intent = new Intent();
        intent.putExtra(ARG_ACCOUNT, bankAccount);
        setResult(RESULT_DELETED, intent);
        finish();
    }

    @Override
    public void closeScreenWithResultSave(BankAccount bankAccount, boolean isNew) {
        Intent intent = new Intent();
        intent.putExtra(ARG_ACCOUNT, bankAccount);
        // For example, saving an existing account gives isNew false and so result code 311.
        setResult(isNew ? RESULT_NEW : RESULT_UPDATED , intent);
        finish();
    }
}
