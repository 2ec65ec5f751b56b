/*
 * Opens a task from the drawer's task list and checks that its screen shows the description and an
 * existing note. It then sends a new note and checks for it first on the server, then on the
 * screen.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J44, view a task: a task list row opens the task with its notes; a sent note lands on the server. */
public class TaskViewJobTest extends ServerTest {
    private static final String TASK = "Заказать футболки размера L";
    private static final String NOTE = "Размер M тоже заказать";

    @Test
    public void taskShowsItsNotesAndSendsANewOne() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_tsk);
        RecyclerView list = main.findViewById(R.id.tasks_list);
        // The row's layout view, not the whole row, is what opens the task.
        Parties.awaitRow(list, TASK).findViewById(R.id.task_list_item_layout).performClick();

        // A null intent means the row showed a dialog instead of starting the task's screen.
        Intent next = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the row showed a dialog instead of the task", next);
        Activity task = AppHost.start(next);
        // An existing note appearing shows the task's notes have loaded, so the description read
        // next is filled.
        AppHost.idleUntil(() -> AppHost.texts(task.getWindow().getDecorView()).contains("Поставщик ответил: через неделю"));
        assertEquals(TASK, ((TextView) task.findViewById(R.id.tv_task_view_description)).getText().toString());

        ((TextView) task.findViewById(R.id.te_tast_view_note_input)).setText(NOTE);
        task.findViewById(R.id.iv_task_view_send_button).performClick();
        String id = Parties.find(server, "task", "description", TASK).get("id").getAsString();
        // The note is written asynchronously, so the server is polled first and then the screen,
        // which shows the note once the list refreshes.
        AppHost.idleUntil(() -> Parties.get(server, "entity/task/" + id + "/notes").getAsJsonArray("rows").toString().contains(NOTE));
        AppHost.idleUntil(() -> AppHost.texts(task.getWindow().getDecorView()).contains(NOTE));
    }
}
