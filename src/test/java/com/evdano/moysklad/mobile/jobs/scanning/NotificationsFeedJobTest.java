/*
 * Opens the notifications feed from the drawer and checks its effects on the stub server. Opening
 * the feed marks everything read, a long press deletes one notification through a sheet, and a tap
 * starts the target's activity. notifications() reads the server's list on every call, filtered to
 * the unread ones when asked. The test can therefore wait on server state rather than on the
 * screen.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * J47, notifications feed: the drawer's item lists the server's notifications and marks them read;
 * a long press deletes one on the server; a tap on another opens its target.
 */
public class NotificationsFeedJobTest extends ServerTest {
    @Test
    public void feedListsMarksReadDeletesAndOpensTarget() {
        Activity main = Screens.main(server);
        Screens.drawer(main, R.id.drawer_btn_notifications);
        AppHost.idleUntil(() -> main.findViewById(R.id.notifications_feed_list) != null
                && AppHost.texts(main.findViewById(R.id.notifications_feed_list)).contains("Заканчивается товар"));
        RecyclerView list = main.findViewById(R.id.notifications_feed_list);
        // Counts all notifications before the delete, so the later check expects exactly one
        // fewer.
        int total = notifications(true).size();
        // Showing the feed marks the notifications read; the wait ends once the server reports
        // none unread.
        AppHost.idleUntil(() -> notifications(false).isEmpty());

        // long press on "Заканчивается товар" → delete
        Screens.row(list, "Заканчивается товар").performLongClick();
        // The long press opens a sheet, which is fetched through the same AppHost dialog lookup
        // used for other dialogs.
        AppHost.idleUntil(() -> AppHost.errorDialog(null) != null);
        Dialog sheet = AppHost.errorDialog(null);
        sheet.findViewById(R.id.delete_notification_layout).performClick();
        // The row must leave the list before the server's count is checked.
        AppHost.idleUntil(() -> !AppHost.texts(list).contains("Заканчивается товар"));
        assertEquals(total - 1, notifications(true).size());

        // a tap on the assigned task opens the task
        Screens.row(list, "Вам назначена задача").performClick();
        AppHost.idle();
        // getNextStartedActivity returns the intent the tap recorded, or null if nothing was
        // started.
        Intent target = shadowOf(main).getNextStartedActivity();
        assertNotNull("the tap opened nothing", target);
        // The class is matched by its name's suffix; the message shows the actual name on failure.
        assertTrue(target.getComponent().getClassName(), target.getComponent().getClassName().endsWith(".TaskViewActivity"));
    }

    /** All notifications on the server (true), or only the unread ones (false). */
    private List<JsonObject> notifications(boolean all) {
        List<JsonObject> rows = new ArrayList<>();
        // limit=1000 fetches every row in one request for the sizes this test uses.
        for (JsonElement e : AppHost.serverGet(server, "notification?limit=1000").getAsJsonArray("rows")) {
            JsonObject n = e.getAsJsonObject();
            // With all set every row is kept; otherwise only rows whose read flag is false.
            if (all || !n.get("read").getAsBoolean()) rows.add(n);
        }
        return rows;
    }
}
