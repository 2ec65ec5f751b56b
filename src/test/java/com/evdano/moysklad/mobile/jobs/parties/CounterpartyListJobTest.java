/*
 * Opens the drawer's counterparty list and checks that it shows the server's counterparties. One
 * row must carry the counterparty's state and its balance from the counterparty report. A second
 * counterparty must be listed as well.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

import java.util.List;

/** J37, browse counterparties: the drawer's counterparty list shows the server's counterparties. */
public class CounterpartyListJobTest extends ServerTest {
    @Test
    public void drawerListsTheServersCounterparties() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);

        RecyclerView list = main.findViewById(R.id.documents_list);
        View row = Parties.awaitRow(list, "ООО \"Поставщик\"");
        // The row's texts are collected from all its text views, so state and balance are matched
        // as whole texts.
        List<String> texts = AppHost.texts(row);
        // the state and the balance from the counterparty report
        assertTrue(texts.toString(), texts.containsAll(List.of("Постоянный", "-4 400,00")));
        // row does not wait; by this point the list has loaded because the first row was awaited.
        assertNotNull(Parties.row(list, "Петров Иван"));
    }
}
