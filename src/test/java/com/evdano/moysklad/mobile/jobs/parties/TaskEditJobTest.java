/*
 * Checks task creation against the stub server. `newTaskEditor` opens the task list from the
 * drawer, taps its new-task button and starts the editor it launches. One test types a
 * description, saves and finds the task on the server by it; the other checks the empty date
 * field.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J45, create a task: the task list's button opens the editor; saving creates the task on the server. */
public class TaskEditJobTest extends ServerTest {
    /**
     * The same text is typed and then used to find the saved task on the server.
     */
    private static final String TASK = "Сверить остатки на складе";

    /** The editor that the task list's new-task button opens. */
    private Activity newTaskEditor() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_tsk);
        // The button appears only after the task list is shown, so the wait comes before the
        // click.
        AppHost.idleUntil(() -> main.findViewById(R.id.tasks_btn_new_task).isShown());
        main.findViewById(R.id.tasks_btn_new_task).performClick();

        // Returns null when the click shows a dialog instead of starting an activity, which the
        // assertion reports.
        Intent next = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the button showed a dialog instead of the editor", next);
        return AppHost.start(next);
    }

    @Test
    public void newTaskIsSavedOnTheServer() {
        Activity editor = newTaskEditor();
        AppHost.idleUntil(() -> editor.findViewById(R.id.task_edit_field_desc).isShown());
        ((TextView) editor.findViewById(R.id.task_edit_field_desc)).setText(TASK);
        // Save is clicked through the menu, and the editor finishing marks the end of the save.
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        JsonObject task = Parties.find(server, "task", "description", TASK);
        assertNotNull(task);
        // A new task must be saved as not done.
        assertEquals(false, task.get("done").getAsBoolean());
    }

    @Test
    public void newTaskShowsNoClearCrossOnItsEmptyDate() {
        Activity editor = newTaskEditor();
        AppHost.idleUntil(() -> editor.findViewById(R.id.task_date).isShown());

        View date = editor.findViewById(R.id.task_date);
        // "[]" means the date view holds no text at all.
        assertEquals("[]", AppHost.texts(date).toString());
        // The clear cross must stay hidden while the date is empty.
        assertFalse("the empty date shows a clear cross", date.findViewById(R.id.closeImg).isShown());
    }
}
