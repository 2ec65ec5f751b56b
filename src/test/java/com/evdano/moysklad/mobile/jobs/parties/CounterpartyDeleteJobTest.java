/*
 * Deletes a counterparty from its card and checks the server and the card's result. The test opens
 * the card from the drawer list and waits for it to load. It checks that the counterparty exists
 * on the server, taps delete and confirms the dialog. Then it waits for the card to finish.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J40, delete a counterparty: the card's delete, confirmed, removes it from the server and closes the card. */
public class CounterpartyDeleteJobTest extends ServerTest {
    private static final String NAME = "Петров Иван";

    @Test
    public void confirmedDeleteRemovesTheCounterparty() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        RecyclerView list = main.findViewById(R.id.documents_list);
        Parties.awaitRow(list, NAME).performClick();
        Intent next = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the row showed a dialog instead of the card", next);
        Activity card = AppHost.start(next);
        // The card counts as loaded once the counterparty's email shows, so the delete acts on
        // loaded data.
        AppHost.idleUntil(() -> AppHost.texts(card.getWindow().getDecorView()).contains("petrov@mail.example"));
        // The counterparty must exist before the delete, or the final null check would prove
        // nothing.
        assertNotNull(Parties.find(server, "counterparty", "name", NAME));

        shadowOf(card).clickMenuItem(R.id.action_delete);
        // confirm(null) waits for any shown dialog and taps its positive button.
        Parties.confirm(null);

        AppHost.idleUntil(card::isFinishing);
        // The card finishes with result code 221, which the assertion pins.
        assertEquals(221, shadowOf(card).getResultCode());
        // find returns null once no counterparty on the server has the name.
        assertNull(Parties.find(server, "counterparty", "name", NAME));
    }
}
