/*
 * Opens a counterparty card from the drawer's counterparty list and checks what it shows. A tap on
 * the row must start an activity rather than a dialog. The card counts as loaded once a contact
 * person's name is shown. Its texts must then include the contacts, the legal block, the account
 * and the balance label.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

import java.util.List;

/** J38, view a counterparty card: a list row opens the card with its contacts, contact persons and accounts. */
public class CounterpartyCardJobTest extends ServerTest {
    @Test
    public void listRowOpensTheCardWithPersonsAndAccounts() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        RecyclerView list = main.findViewById(R.id.documents_list);
        Parties.awaitRow(list, "ООО \"Поставщик\"").performClick();

        // awaitNextActivityOrDialog yields null when a dialog came instead of a started activity,
        // which the next assertion turns into a failure.
        Intent next = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the row showed a dialog instead of the card", next);
        Activity card = AppHost.start(next);
        // The card's data loads after start, so the test waits for a contact person's name before
        // reading all texts.
        AppHost.idleUntil(() -> AppHost.texts(card.getWindow().getDecorView()).contains("Сергей Орлов"));
        List<String> texts = AppHost.texts(card.getWindow().getDecorView());
        // Phone, email and the person's position must be shown as whole text views.
        assertTrue(texts.toString(), texts.containsAll(List.of("+7 495 111-22-33", "info@supplier.example", "Менеджер")));
        // the legal block and the account, and the balance from the counterparty report
        String all = texts.toString();
        // The legal and account lines are shown with labels, so they are matched as substrings of
        // the joined texts.
        assertTrue(all, all.contains("ИНН: 7702345672") && all.contains("Р/c: 40702810100000000010"));
        assertTrue(all, texts.contains("Баланс"));
    }
}
