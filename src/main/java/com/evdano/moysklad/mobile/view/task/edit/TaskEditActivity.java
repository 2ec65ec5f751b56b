/*
 * Hosts the task editor fragment under a toolbar, hands it the payload from the launching intent,
 * and returns the editor's result to the caller. The editor ends the screen through the two
 * closeScreen methods. Back and Up are routed to the editor so it can react before anything
 * closes.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

/**
 * Entry point for creating, editing and copying a task. The "activity_payload" extra tells which:
 * none for a new task, an IdPayload to edit, a TaskCopyPayload to copy, a TaskBindingIdPayload for
 * a new task linked to a document or counterparty. The editor fragment reads it.
 */
public class TaskEditActivity extends BaseAppActivity implements TaskEditActivityInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            // Up shows a close icon and, through onOptionsItemSelected, behaves exactly like back.
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.task_view_edit_screen_title);
        }

        // After a recreation the fragment manager restores the editor itself.
        if (savedInstanceState == null) {
            // With no intent or no extras, payload stays null and newInstance gets null, which is
            // the new-task case.
            IntentPayload payload = null;
            if (getIntent() != null && getIntent().getExtras() != null) {
                // A Serializable of any other type under this key fails the cast with a
                // ClassCastException.
                payload = (IntentPayload) getIntent().getExtras().getSerializable(ARG_ACTIVITY_PAYLOAD);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The animations are set before replace so that they apply to this transaction.
            transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
            transaction.replace(R.id.content_frame, TaskEditorFragment.newInstance(payload));
            transaction.commit();
        }
    }

    /**
     * Leaves without a result, so the caller sees RESULT_CANCELED and refreshes nothing.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void closeScreen(int result) {
        // setResult must come before finish to reach the caller. InventoryFragment, for example,
        // counts any code except RESULT_CANCELED as a created task.
        setResult(result);
        finish();
    }

    /**
     * Back is only forwarded to BackButtonable fragments: the editor asks before dropping changes
     * and closes the screen through closeScreen.
     */
    @Override
    public void onBackPressed() {
        // Every BackButtonable fragment gets the call. When none is present, back does nothing and
        // the activity stays open.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackButtonable) {
                ((BackButtonable) fragment).onBackButtonPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); //same as the back button
            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
