/*
 * Checks the tasks block of a counterparty card. The test opens the card and finds the task's id
 * on the server, where the task must not yet be done. It waits for the task's row, checks that
 * another counterparty's task is absent, and taps the status. The server's task must then turn
 * done.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J46, the tasks block of a counterparty card: it lists the counterparty's tasks; the status tap marks one done. */
public class EntityTasksJobTest extends ServerTest {
    private static final String TASK = "Позвонить клиенту по заказу 00001";

    @Test
    public void cardListsItsTaskAndMarksItDone() {
        Activity card = Parties.card(server, "ООО \"Покупатель\"", "Анна Белова");
        RecyclerView tasks = card.findViewById(R.id.tasks_recycler);
        // The task's id is read from the server before the UI changes it, so its state can be
        // fetched afterwards.
        String id = Parties.find(server, "task", "description", TASK).get("id").getAsString();
        // The task must start undone, or the final wait would pass without the tap.
        assertFalse(Parties.get(server, "entity/task/" + id).get("done").getAsBoolean());
        View row = Parties.awaitRow(tasks, TASK);
        // another counterparty's task stays out of the block
        assertNull(Parties.row(tasks, "Заказать футболки размера L"));

        // The status tap sends the change to the server; the test polls the server rather than the
        // row.
        row.findViewById(R.id.task_list_item_status).performClick();
        AppHost.idleUntil(() -> Parties.get(server, "entity/task/" + id).get("done").getAsBoolean());
    }
}
