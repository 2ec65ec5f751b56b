/*
 * Base activity for the app's screens: it sets up the injected text-input processor on creation,
 * filters hardware key events through a replaceable filter, and shows informational and progress
 * dialogs. An informational dialog that cannot be shown because the activity's state is already
 * saved is remembered and shown on the next onResume. It can also send the user to the login
 * screen, handing over the current intent when it carries a notification id.
 */
package com.evdano.moysklad.mobile.view.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.mobile.atolsmart.utils.DeviceUtils;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.filters.keyevent.IKeyEventFilter;
import com.evdano.moysklad.mobile.common.filters.keyevent.KeyEventFilterFabric;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.view.common.ExceptionTextMapper;
import com.evdano.moysklad.mobile.view.login.LoginActivity;
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;
import com.evdano.moysklad.mobile.viewcomponents.extensions.UiExtensions;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseAppActivity extends DaggerAppCompatActivity implements BaseFragmentInterface {

    public ProgressDialog progressDialog;
    /**
     * Text and flag of an informational dialog deferred by showMoySkladDialog; onResume shows it
     * and resets the flag.
     */
    private String mDialogText = "";
    private boolean mShowDialog = false;

    @Inject
    public PdtEditTextProcessorInitializer processorInitializer;

    /**
     * The default filter depends on whether DeviceUtils reports one particular device type;
     * setKeyEventFilter can replace it, and null turns filtering off.
     */
    protected IKeyEventFilter mKeyEventFilter = KeyEventFilterFabric.provideDefaultKeyEventFilter(DeviceUtils.getDEVICE_TYPE() == DeviceType.ATOL_SMART_LITE);

    public static final String ARG_ACTIVITY_PAYLOAD = "activity_payload";
    public static final String ARG_PUSH_INTENT = "pushIntent";
    public static final String ARG_NOTIFICATION_ID = "notificationId";
    public static final String ARG_NOTIFICATION_INTENT = "notificationIntent";

    @Override
    protected void onResume() {
        super.onResume();

        if (mShowDialog) {
            showMoySkladDialog(this, "", mDialogText);
            mShowDialog = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstance);
        // processorInitializer is filled during super.onCreate, where DaggerAppCompatActivity runs
        // injection, so this call must stay after it; processor errors become a standard snackbar
        // with text mapped from the throwable.
        processorInitializer.init(this, throwable -> UiExtensions.showStandardSnackBar(this, ExceptionTextMapper.mapPdtExceptionToStringRes(throwable)));
    }

    public void showMoySkladDialog(Context context, String title, String text) {
        try {
            // Committing a dialog after the activity's state has been saved makes the fragment
            // manager throw IllegalStateException, which is caught below.
            InformationalFragmentDialog dialogFragment = InformationalFragmentDialog.newInstance(text, "base");
            dialogFragment.show(getSupportFragmentManager(), "createBasedDialog");
        } catch (IllegalStateException e) {
            // Диалог нельзя показать сейчас — покажем его в onResume
            mShowDialog = true;
            mDialogText = text;
        }
    }

    public void showProgressDialog() {
        // Every call dismisses any earlier dialog before creating a new one, so hideProgressDialog
        // always reaches the one on screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(null);
        progressDialog.setOnCancelListener(null);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog_progress_layout);
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was created or it is already gone; the reference is kept,
        // not set to null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void handleError(Exception ex) {
        ex.printStackTrace();
    }

    public void openLoginScreen() {
        final Intent currentIntent = getIntent();
        final Bundle currentIntentExtras = currentIntent.getExtras();
        Intent loginIntent = new Intent(this, LoginActivity.class);

        // The whole current intent, not just its extras, is handed to the login screen when it
        // carries a notification id.
        if (currentIntentExtras != null && currentIntentExtras.containsKey(ARG_NOTIFICATION_ID)) {
            loginIntent.putExtra(ARG_NOTIFICATION_INTENT, currentIntent);
        }

        // CLEAR_TOP with NEW_TASK removes activities above an existing login activity in its task,
        // and finish() then closes this one.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        hideProgressDialog();
        super.onDestroy();
    }

    protected void hideKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard for, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)view.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    @Override
    public void setKeyEventFilter(IKeyEventFilter mKeyEventFilter) {
        this.mKeyEventFilter = mKeyEventFilter;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A filter returning true consumes the event, so the activity and its views never receive
        // it.
        if (mKeyEventFilter != null && mKeyEventFilter.apply(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
