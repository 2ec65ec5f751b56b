/*
 * Checks that the task list opened from the drawer shows a server task with its assignee and note
 * count. It also checks that tapping the row's status control marks that task done on the server.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

import java.util.List;

/** J43, browse tasks: the drawer's task list shows the server's tasks; the status tap marks one done. */
public class TaskListJobTest extends ServerTest {
    private static final String TASK = "Заказать футболки размера L";

    @Test
    public void statusTapMarksTheTaskDoneOnTheServer() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_tsk);

        RecyclerView list = main.findViewById(R.id.tasks_list);
        View row = Parties.awaitRow(list, TASK);
        // its assignee and the count of its notes
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).containsAll(List.of("Смирнов А.", "2")));
        String id = Parties.find(server, "task", "description", TASK).get("id").getAsString();
        // Reads the task straight from the server to prove it starts not done, so the later change
        // can only come from the tap.
        assertFalse(Parties.get(server, "entity/task/" + id).get("done").getAsBoolean());

        row.findViewById(R.id.task_list_item_status).performClick();
        // Polls the server until done turns true, since the update is sent asynchronously after
        // the tap.
        AppHost.idleUntil(() -> Parties.get(server, "entity/task/" + id).get("done").getAsBoolean());
    }
}
