/*
 * Logs in, opens the account screen from the drawer and taps log out. It then checks that the main
 * activity finishes and that the next started intent names the login screen. The login activity is
 * started from that intent to check that it keeps the user name, leaves the password empty and
 * shows the normal login form.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J4, log out: the account screen's button leaves the main screen for the login screen. */
public class LogoutJobTest extends ServerTest {
    @Test
    public void logoutReturnsToLoginWithTheUserAndNoPassword() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_user_account);
        // The account screen must show the logged-in user before logout is tapped.
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("admin@stub"));

        main.findViewById(R.id.useraccount_btn_logout).performClick();
        // Waits for the main activity to finish, so the login intent has been issued before it is
        // read.
        AppHost.idleUntil(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.evdano.moysklad.mobile.view.login.LoginActivity", next.getComponent().getClassName());

        // the login screen comes back with the user kept and no password: no silent login
        Activity login = AppHost.start(next);
        AppHost.idle();
        assertEquals("admin@stub", ((TextView) login.findViewById(R.id.et_login)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
        assertTrue(login.findViewById(R.id.normal_login).isShown());
    }
}
