/*
 * Walks from the user account through the notification settings to the "Задачи" group and checks
 * how the group's channel switches work with the stub server. openTaskGroup does the navigation
 * and returns the settings activity once the group's switches exist. task() reads the group's
 * saved subscription back from the server on every call, so a test can wait until a change has
 * landed. One test turns push off and waits until the saved channels are email alone; the other
 * stops the server before a click and waits for the switch to show checked again.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * J48, notification settings: user account → notifications → the groups from the server → one
 * group's switches; switching the push channel off is saved on the server, and a switch the
 * server did not save shows its old state again.
 */
public class NotificationSettingsJobTest extends ServerTest {
    @Test
    public void switchingAGroupsPushOffSavesItOnTheServer() {
        Activity settings = openTaskGroup();

        CompoundButton push = settings.findViewById(R.id.partial_notification_settings_switch_push);
        CompoundButton feed = settings.findViewById(R.id.partial_notification_settings_switch_feed);
        // each switch is labelled by its channel
        assertEquals("Push", push.getText().toString());
        assertEquals("Лента", feed.getText().toString());
        // Both switches start checked, so the click below turns push off.
        assertTrue(push.isChecked());
        assertTrue(feed.isChecked());
        push.performClick();
        // The channel list is compared as exact JSON text, so the wait ends only when email is the
        // single saved channel.
        AppHost.idleUntil(() -> task().get("channels").toString().equals("[\"email\"]"));
        // Turning off one channel leaves the group itself enabled.
        assertTrue(task().get("enabled").getAsBoolean());
        assertFalse(push.isChecked());
    }

    @Test
    public void aChannelSwitchTheServerDidNotSaveShowsItsOldState() {
        Activity settings = openTaskGroup();
        CompoundButton email = settings.findViewById(R.id.partial_notification_settings_switch_email);
        assertTrue(email.isChecked());
        // With the server stopped the save must fail; the switch is then expected to return to
        // checked.
        server.stop();
        email.performClick();
        AppHost.idleUntil(email::isChecked);
    }

    /** User account → notifications → the "Задачи" group's switches. */
    private Activity openTaskGroup() {
        Activity main = Screens.main(server);
        Screens.drawer(main, R.id.drawer_btn_user_account);
        // The notifications button exists only once the user account screen is shown inside the
        // main activity.
        AppHost.idleUntil(() -> main.findViewById(R.id.useraccount_button_notifications) != null);
        main.findViewById(R.id.useraccount_button_notifications).performClick();
        Intent next = Screens.awaitStarted(main);
        Activity settings = AppHost.start(next);

        // The groups come from the server, so the wait needs both the list and the group's text in
        // it.
        AppHost.idleUntil(() -> settings.findViewById(R.id.overall_notification_settings_list) != null
                && AppHost.texts(settings.findViewById(R.id.overall_notification_settings_list)).contains("Задачи"));
        Screens.row(settings.findViewById(R.id.overall_notification_settings_list), "Задачи").performClick();
        // The group's switches appear in the same activity after the tap, not in a new one.
        AppHost.idleUntil(() -> settings.findViewById(R.id.partial_notification_settings_switch_push) != null);
        return settings;
    }

    private JsonObject task() {
        // Fetches the whole subscription each time and reads groups.task, so a lambda calling this
        // always sees the server's current state.
        return AppHost.serverGet(server, "notification/subscription").getAsJsonObject("groups").getAsJsonObject("task");
    }
}
