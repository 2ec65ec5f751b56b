/*
 * Holds two rule tests for the registration form, each starting from a login activity pointed at
 * the local server. openForm types a login, taps the register link and starts the form that the
 * link asked for. doneDialog finds the success dialog by its "registration" tag. The first test
 * checks that the email is validated before the phone and that no answer arrives while either is
 * wrong. The second registers one address twice and expects the second attempt to end in an error
 * dialog, not the success dialog.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * The registration form's rules: a login that is no email is not carried over, the email is
 * checked before the phone and nothing is sent while either is wrong; an address the server
 * already knows gets the server's own error.
 */
public class RegistrationRulesTest extends ServerTest {
    /**
     * The login activity made in setUp; openForm starts each form from it.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        login = AppHost.launch();
        AppHost.chooseServer(login, "localhost:" + server.port());
    }

    @Test
    public void wrongEmailThenWrongPhoneAreMarkedAndNothingIsSent() {
        // "shop owner" is not an email, so the form must open with an empty email field.
        Activity form = openForm("shop owner");
        TextView email = form.findViewById(R.id.registration_et_email);
        TextView phone = form.findViewById(R.id.registration_et_phone);
        assertEquals("", email.getText().toString());

        // An email with no dot in its domain is rejected first, and the phone error stays null
        // even though "call me" is also invalid.
        email.setText("owner@shop");
        phone.setText("call me");
        form.findViewById(R.id.registration_btn_register).performClick();
        AppHost.idle();
        assertNotNull(email.getError());
        assertNull(phone.getError());

        // With a valid email the phone check is reached, and the wait gives any request that was
        // sent time to bring back a dialog.
        email.setText("owner@shop.example.org");
        form.findViewById(R.id.registration_btn_register).performClick();
        AppHost.settle(java.time.Duration.ofSeconds(1));
        assertNotNull(phone.getError());
        // Neither the success dialog nor an error dialog may appear, which shows that nothing
        // reached the server.
        assertNull(doneDialog(form));
        assertNull(AppHost.errorDialog(null));
    }

    @Test
    public void anAddressRegisteredBeforeGetsTheServersError() {
        // The first registration of the address must succeed, and its dialog is closed before the
        // second try.
        Activity first = openForm("twice@shop.example.org");
        first.findViewById(R.id.registration_btn_register).performClick();
        AppHost.idleUntil(() -> doneDialog(first) != null);
        ((AlertDialog) doneDialog(first).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();

        Activity second = openForm("twice@shop.example.org");
        // The error dialog present before the second send is passed to errorDialog, so the wait
        // and the check concern the one that follows.
        Dialog before = AppHost.errorDialog(null);
        second.findViewById(R.id.registration_btn_register).performClick();
        AppHost.idleUntil(() -> AppHost.errorDialog(before) != null || doneDialog(second) != null);
        assertNull("the same address was registered twice", doneDialog(second));
        String texts = AppHost.texts(AppHost.errorDialog(before).getWindow().getDecorView()).toString();
        // The dialog's texts are also the assertion message, so a mismatch shows what the server
        // said instead.
        assertTrue(texts, texts.contains("уже зарегистрирован"));
    }

    /** Types the login and taps the login screen's register link; returns the opened form. */
    private Activity openForm(String typedLogin) {
        ((TextView) login.findViewById(R.id.et_login)).setText(typedLogin);
        login.findViewById(R.id.login_btn_register).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the register link opened nothing", request);
        // This removes the same start from the plain started list, so later reads don't see it
        // again.
        shadowOf(login).getNextStartedActivity();
        return AppHost.start(request.intent);
    }

    /**
     * Returns null until the success dialog has been added.
     */
    private static DialogFragment doneDialog(Activity form) {
        return (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("registration");
    }
}
