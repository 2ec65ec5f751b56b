/*
 * Checks creating a demand from a customer order. The test records the existing demand ids and
 * opens the order's card. From the card's more icon it picks the demand type in the dialog that
 * follows, then saves the editor this opens. It then looks up the one new demand on the server and
 * checks that it names the order's counterparty, links back to the order and carries two
 * positions.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.Set;

/** J23, create a document based on another: a demand made from a customer order's card takes its counterparty, positions and link. */
public class LinkedDocumentCreateJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void demandMadeFromAnOrderIsSavedWithItsPositions() {
        // Existing demand ids are taken first so that added can single out the one demand this
        // save creates.
        Set<String> before = DocScreens.ids(server, "demand");
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "Чай зелёный 100 г");
        card.findViewById(R.id.icon_doc_more).performClick();
        Dialog[] types = new Dialog[1];
        // The list of document types comes up as a dialog, polled until one shows; the array lets
        // the lambda hand it out.
        AppHost.idleUntil(() -> (types[0] = AppHost.errorDialog(null)) != null);
        DocScreens.awaitRow(DocScreens.findList(types[0].getWindow().getDecorView(), "Отгрузка"), "Отгрузка").performClick();

        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        // A position of the order appearing in the editor shows the order's data reached the new
        // document before it is saved.
        DocScreens.awaitText(editor, "Кофе молотый 250 г");
        DocScreens.tapMenu(editor, R.id.action_save);

        // The editor finishing marks the end of the save, so the server is read only after it.
        AppHost.idleUntil(editor::isFinishing);
        // The expand list asks for agent, linked order and positions inline so their names and
        // rows can be read.
        JsonObject demand = DocScreens.added(server, "demand", before, "agent,customerOrder,positions");
        assertEquals("ООО \"Покупатель\"", demand.getAsJsonObject("agent").get("name").getAsString());
        assertEquals("00001", demand.getAsJsonObject("customerOrder").get("name").getAsString());
        assertEquals(2, demand.getAsJsonObject("positions").getAsJsonArray("rows").size());
    }
}
