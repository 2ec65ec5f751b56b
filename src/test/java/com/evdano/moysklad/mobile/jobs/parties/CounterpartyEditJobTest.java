/*
 * Creates a counterparty from the list's new button and checks what the server stores. The test
 * opens the editor and types an INN. Its search must fill the KPP, which is awaited as the sign
 * that the suggestion applied. The test then types the name and phone and saves. The server's new
 * counterparty must carry the typed phone and the suggested KPP and OGRN.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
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

/**
 * J39, create a counterparty: the list's button opens the editor; the INN suggestion fills the
 * legal details; saving creates it on the server with them.
 */
public class CounterpartyEditJobTest extends ServerTest {
    private static final String NAME = "ИП Соколова";

    @Test
    public void newCounterpartyIsSavedOnTheServer() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        // The new button is shown only once the counterparty list screen is set up, so the click
        // waits for it.
        AppHost.idleUntil(() -> main.findViewById(R.id.btn_new_document).isShown());
        main.findViewById(R.id.btn_new_document).performClick();

        Intent next = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the button showed a dialog instead of the editor", next);
        Activity editor = AppHost.start(next);
        // the supplier's INN: the server suggests its name, КПП and ОГРН
        View inn = Parties.awaitDescribed(editor, "ИНН");
        ((TextView) inn.findViewById(R.id.editText)).setText("7702345672");
        // The search icon next to the INN field asks the server for suggestions.
        inn.findViewById(R.id.searchImg).performClick();
        // The KPP comes only from the suggestion, so its value is the sign the suggestion was
        // applied.
        AppHost.idleUntil(() -> "770201001".contentEquals(((TextView) Parties.awaitDescribed(editor, "КПП")).getText()));
        ((TextView) Parties.awaitDescribed(editor, "Наименование")).setText(NAME);
        ((TextView) Parties.awaitDescribed(editor, "Телефон")).setText("+7 900 000-11-22");
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // The new counterparty is found on the server by the typed name.
        JsonObject cp = Parties.find(server, "counterparty", "name", NAME);
        assertNotNull(cp);
        assertEquals("+7 900 000-11-22", cp.get("phone").getAsString());
        // KPP and OGRN were never typed, so their presence proves the suggestion's values were
        // saved.
        assertEquals("770201001", cp.get("kpp").getAsString());
        assertEquals("1037700000002", cp.get("ogrn").getAsString());
    }
}
