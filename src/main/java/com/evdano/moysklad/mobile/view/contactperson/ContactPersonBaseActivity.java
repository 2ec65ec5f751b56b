/*
 * Hosts the contact person editor fragment, which creates or edits a contact, and returns the
 * outcome to the starting screen. onCreate reads the operation and the contact from the intent
 * extras, finishes early if no operation is given, and places a ContactPersonEditor in the
 * container with a flag that is true only for NEW. The editor is also kept as the back-press
 * listener, so the system back button and the toolbar close icon both go through it. closeScreen
 * ends the screen, setting a result code and, in the two-argument form, the contact as result
 * data.
 */
package com.evdano.moysklad.mobile.view.contactperson;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.utils.LogUtils;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.base.OnBackPressedFragmentListener;
import com.evdano.moysklad.mobile.view.contactperson.edit.ContactPersonEditor;

public class ContactPersonBaseActivity extends BaseAppActivity implements ContactPersonActivityInterface {

    public static final String ARG_OPERATION = "operation";
    public static final String ARG_CONTACTPERSON = "contactperson";


    /**
     * Request code and result codes for this screen. closeScreen() sets RESULT_NONE, and
     * closeScreen(int, ContactPerson) sets whatever code it is given, with the contact attached.
     */
    public static final int REQUEST_CONTACT_PERSON_EDITOR = 200;
    public static final int RESULT_NEW = 201;
    public static final int RESULT_UPDATED = 211;
    public static final int RESULT_DELETED = 221;
    public static final int RESULT_NONE = 231;
    /**
     * The hosted editor, set at the end of onCreate; it stays null if onCreate finishes early.
     */
    private OnBackPressedFragmentListener mListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactperson_base);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up button is shown as a close icon instead of the usual back arrow.
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));

        // The intent must carry extras. The contact may be absent; only a missing operation stops
        // the screen.
        ContactPersonOperation operation = (ContactPersonOperation) getIntent().getExtras().getSerializable(ARG_OPERATION);
        ContactPerson contactPerson = (ContactPerson) getIntent().getExtras().getSerializable(ARG_CONTACTPERSON);
        if (operation == null){
            // Records the missing argument and finishes without adding the editor, which leaves
            // mListener null.
            LogUtils.recordDangerousException(this,new IllegalArgumentException("no required arguments:" +
                    "\n\toperation: " + operation + "\n\tcontactperson: " + contactPerson));
            finish();
            return;
        }


        ContactPersonEditor editor = ContactPersonEditor.newInstance(contactPerson,operation.equals(ContactPersonOperation.NEW));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        transaction.replace(R.id.container, editor);
        transaction.commit();
        // From here on, back presses are forwarded to the editor rather than closing the activity
        // directly.
        mListener = editor;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/close button goes through onBackPressed so it takes the same path as the system
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void closeScreen() {
        setResult(RESULT_NONE);
        finish();
    }

    @Override
    public void closeScreen(int result, ContactPerson contactPerson) {
        Intent intent = new Intent();
        intent.putExtra(ARG_CONTACTPERSON, contactPerson);
        setResult(result, intent);
        // Hides any blocking progress dialog before finishing, so one shown through
        // showBlockingProgressDialog is not left open.
        hideProgressDialog();
        finish();
    }

    @Override
    public void showBlockingProgressDialog(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the editor when one is attached; the default back handling runs only
        // when mListener is null.
        if (mListener != null){
            mListener.onActivityBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
