/*
 * Runs registration from end to end against the test server. The login screen starts the form for
 * a result. The form sends the email and phone, shows a dialog fragment tagged "registration" on
 * success, and its positive button finishes with RESULT_OK and an intent carrying the new uid. The
 * test hands that result back to the login activity through its shadow. It then expects
 * MainActivity to start with the new login shown in the drawer header.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * J3, register: the login screen's register link opens the form with the typed email; the server
 * makes the account and the login screen logs in with it at once.
 */
public class RegisterJobTest extends ServerTest {
    @Test
    public void newAccountLogsInToTheMainScreen() {
        Activity login = AppHost.launch();
        // The app must point at the local test server before any request, or registration and
        // login would go to another host.
        AppHost.chooseServer(login, "localhost:" + server.port());
        ((TextView) login.findViewById(R.id.et_login)).setText("new.shop@example.org");
        login.findViewById(R.id.login_btn_register).performClick();
        AppHost.idle();

        // The link starts the form for a result, and the IntentForResult keeps the request intent
        // that receiveResult needs later.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the register link opened nothing", request);
        // The same start is also in the plain started list; removing it stops later reads of that
        // list from returning this old start instead of MainActivity.
        shadowOf(login).getNextStartedActivity(); // the same start, in the plain list
        Activity registration = AppHost.start(request.intent);
        // The email typed on the login screen must be carried into the form.
        assertEquals("new.shop@example.org",
                ((TextView) registration.findViewById(R.id.registration_et_email)).getText().toString());
        ((TextView) registration.findViewById(R.id.registration_et_phone)).setText("+79161234567");
        registration.findViewById(R.id.registration_btn_register).performClick();

        // the server's answer shows the finishing dialog; its button hands the account back
        FragmentActivity host = (FragmentActivity) registration;
        // The wait ends on either outcome, the success dialog or an error dialog.
        AppHost.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("registration") != null
                || AppHost.errorDialog(null) != null);
        DialogFragment done = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("registration");
        // On failure, the message includes the error dialog's texts so the server's reason shows
        // in the test report.
        assertNotNull("registration failed: " + (AppHost.errorDialog(null) == null ? ""
                : AppHost.texts(AppHost.errorDialog(null).getWindow().getDecorView())), done);
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        Intent account = shadowOf(registration).getResultIntent();
        // The uid is the login the server made for the new account, which is not the typed email.
        assertEquals("admin@newshop", account.getStringExtra("uid"));

        // The form's result is delivered to the login activity with the original request intent,
        // as a finished child activity would.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account);
        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        assertNotNull("the new account's login showed an error", next);
        // The login made with the returned account must move on to MainActivity rather than show
        // an error.
        assertEquals("com.evdano.moysklad.mobile.MainActivity", next.getComponent().getClassName());
        Activity main = AppHost.start(next);
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        assertEquals("admin@newshop",
                ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_user_login)).getText().toString());
    }
}
