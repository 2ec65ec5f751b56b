/*
 * Checks how the login screen chooses its server. The first test stores a chosen server, runs the
 * application's onCreate again and launches a new login activity. It opens the settings dialog
 * with three taps on the logo and checks that the switch is on and the host is kept, then logs in
 * to MainActivity through that host. The second test logs in with no server chosen and expects the
 * login not to move on. It then reads Robolectric's log for the "AppMetrica" tag, where exactly
 * one authorization event must carry an error and the alternative host.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * J2, choose a server: the server entered in the login screen's hidden dialog is stored, so that
 * after the app starts again the dialog shows it and the login reaches that server. With the
 * alternate server off, a login that can't connect is retried once on the alternative host and
 * reported as the "authorization" event with the error.
 */
public class ServerChoiceJobTest extends ServerTest {
    @Test
    public void storedServerSurvivesARestartAndTakesTheLogin() {
        String host = "localhost:" + server.port();
        Activity first = AppHost.launch();
        AppHost.chooseServer(first, host);
        // The first login activity is finished, so only the relaunched one is used afterwards.
        first.finish();

        // the app starts again: its start reads the stored choice
        RuntimeEnvironment.getApplication().onCreate();
        Activity login = AppHost.launch();
        View logo = login.findViewById(R.id.logo);
        // After three taps on the logo, the settings dialog must be found under the tag
        // "ServerSettingsDialog".
        for (int i = 0; i < 3; i++) {
            logo.performClick();
        }
        AppHost.idle();
        DialogFragment settings = (DialogFragment) ((FragmentActivity) login)
                .getSupportFragmentManager().findFragmentByTag("ServerSettingsDialog");
        assertNotNull(settings);
        Dialog dialog = settings.getDialog();
        // The switch and the host field must show the choice stored before the restart.
        assertTrue(((CompoundButton) dialog.findViewById(R.id.Switch)).isChecked());
        assertEquals(host, ((TextView) dialog.findViewById(R.id.et_server)).getText().toString());
        // Discarding closes the dialog, and the login that follows must still reach the stored
        // server.
        dialog.findViewById(R.id.btn_server_discard).performClick();
        AppHost.idle();

        AppHost.logIn(login, "admin@stub", "Admin-123");
        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        assertNotNull("the login did not reach the chosen server", next);
        assertEquals("com.evdano.moysklad.mobile.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void loginThatCantConnectRetriesTheAlternativeHostAndReportsIt() {
        // the alternate server is off: the login goes to this build's base URL, which can't be reached here
        Activity login = AppHost.launch();
        AppHost.logIn(login, "admin@stub", "Admin-123");
        // A null result means the failed login opened neither a next screen nor a dialog.
        assertNull(AppHost.awaitNextActivityOrDialog(login, null));

        List<String> events = ShadowLog.getLogsForTag("AppMetrica").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("event authorization")).collect(Collectors.toList());
        // There must be one event for the whole login, not one for each attempt.
        assertEquals(1, events.size());
        // the error reported is the retry's, on the alternative host
        assertTrue(events.get(0), events.get(0).contains("error_message=") && events.get(0).contains("online-alt.vendor.example"));
    }
}
