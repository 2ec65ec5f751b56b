/*
 * Hosts one counterparty screen, chosen from the operation and counterparty in the intent extras:
 * a viewer for READ, and an editor for EDIT or NEW, with the editor's second flag true only for
 * NEW. The hosted fragments call back through the activity interface to set the toolbar, show a
 * blocking progress dialog, open a nested counterparty screen or close with a result code. Closing
 * with created, updated or deleted also sends an analytics event. A nested screen's result is
 * handled here as well: an update refreshes the viewer and a deletion closes this screen too.
 */
package com.evdano.moysklad.mobile.view.counterparty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.utils.LogUtils;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.counterparty.edit.CounterpartyEditor;
import com.evdano.moysklad.mobile.view.counterparty.view.CounterpartyViewer;

import java.util.List;

public class CounterpartyBaseActivity extends BaseAppActivity implements CounterpartyBaseActivityInterface {

    /**
     * Request code used when this activity starts another instance of itself in openCounterparty.
     */
    public static final int REQUEST_OPEN_CP = 99;
    /**
     * Result codes returned to the caller, and also checked in onActivityResult and sendAnalytics.
     */
    public static final int RESULT_CREATED = 201;
    public static final int RESULT_UPDATED = 211;
    public static final int RESULT_DELETED = 221;
    public static final int RESULT_NONE = 231;

    /**
     * Extra keys read in onCreate and written in openCounterparty, and ARG_COUNTERPARTY also
     * carries the counterparty back in the result intent.
     */
    public static final String ARG_OPERATION = "operation";
    public static final String ARG_COUNTERPARTY = "counterparty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counterparty_base);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle extras = getIntent().getExtras();
        CounterpartyOperation operation = (CounterpartyOperation) extras.getSerializable(ARG_OPERATION);
        Counterparty counterparty = (Counterparty) extras.getSerializable(ARG_COUNTERPARTY);

        // After recreation the fragment manager has already restored the hosted fragment.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
        fTransaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);

        // Without an operation no fragment can be chosen, so the problem is logged and the screen
        // finishes.
        if (operation == null) {
            LogUtils.recordDangerousException(this, new IllegalArgumentException("no required arguments:\n\toperation: " + operation + "\n\tcounterparty: " + counterparty));
            finish();
            return;
        }

        switch (operation) {
            case READ:
                fTransaction.replace(R.id.container, CounterpartyViewer.newInstance(counterparty));
                fTransaction.commit();
                break;
            case EDIT:
                fTransaction.replace(R.id.container, CounterpartyEditor.newInstance(counterparty, false));
                fTransaction.commit();
                break;
            case NEW:
                // Same editor as EDIT, but with the flag set to true to mark a new counterparty.
                fTransaction.replace(R.id.container, CounterpartyEditor.newInstance(counterparty, true));
                fTransaction.commit();
                break;
        }

    }

    /**
     * Back is passed to the hosted editor or viewer so that fragment decides how to close. The
     * screen closes directly with RESULT_NONE when no such fragment is found.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        if (allFragments.size() > 0) {
            for (Fragment fragment : allFragments) {
                if (fragment instanceof CounterpartyEditor) {
                    ((CounterpartyEditor)fragment).onCloseOrBackPressed();
                } else if (fragment instanceof CounterpartyViewer) {
                    ((CounterpartyViewer)fragment).onCloseOrBackPressed();
                } else {
                    closeScreen();
                }
            }
        } else {
            closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        // RESULT_NONE sends no analytics event because sendAnalytics has no case for it.
        setResult(RESULT_NONE);
        finish();
    }

    @Override
    public void closeScreen(int resultCode) {
        sendAnalytics(resultCode);
        setResult(resultCode);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A result intent with the counterparty is attached only for created or updated results with a
     * non-null counterparty. Deleted and other codes return the bare code.
     */
    @Override
    public void closeScreen(int resultCode, Counterparty counterparty) {
        sendAnalytics(resultCode);
        if ((resultCode == RESULT_CREATED || resultCode == RESULT_UPDATED) && counterparty != null) {
            Intent intent = new Intent();
            intent.putExtra(ARG_COUNTERPARTY, counterparty);
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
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

    /**
     * Only the created, updated and deleted codes map to an event, and any other code sends
     * nothing.
     */
    private void sendAnalytics(int resultCode) {
        switch (resultCode) {
            case CounterpartyBaseActivity.RESULT_CREATED:
                Analytics.getInstance().sendCounterpartyEvent(getString(R.string.crashlytics_event_operation_create));
                break;
            case CounterpartyBaseActivity.RESULT_UPDATED:
                Analytics.getInstance().sendCounterpartyEvent(getString(R.string.crashlytics_event_operation_update));
                break;
            case CounterpartyBaseActivity.RESULT_DELETED:
                Analytics.getInstance().sendCounterpartyEvent(getString(R.string.crashlytics_event_operation_delete));
                break;
        }

    }

    /**
     * Opens another instance of this activity for result, and its outcome comes back through
     * onActivityResult with REQUEST_OPEN_CP.
     */
    @Override
    public void openCounterparty(CounterpartyOperation operation, Counterparty counterparty) {
        Intent intent = new Intent(this, CounterpartyBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CounterpartyBaseActivity.ARG_COUNTERPARTY, counterparty);
        bundle.putSerializable(CounterpartyBaseActivity.ARG_OPERATION, operation);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_OPEN_CP);
    }

    @Override
    public void setToolbar(String title, int iconId) {
        // Does nothing when there is no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, iconId));
        }
    }

    /**
     * Example: a viewer opens an editor for the same counterparty. If the editor returns
     * RESULT_UPDATED, the viewer reloads through onUpdate. If it returns RESULT_DELETED, this
     * screen also closes with RESULT_DELETED, so the deletion reaches the original caller. Any
     * other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_CP) {
            switch (resultCode) {
                case RESULT_UPDATED:
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    for (Fragment fragment: fragments) {
                        if (fragment instanceof CounterpartyViewer) {
                            ((CounterpartyViewer)fragment).onUpdate();
                        }
                    }
                    break;
                case RESULT_DELETED:
                    closeScreen(RESULT_DELETED);
                    break;
            }
        }
    }
}
