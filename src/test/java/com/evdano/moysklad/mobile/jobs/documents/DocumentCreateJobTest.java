/*
 * Logs in, records the existing order ids, opens the customer-order list and taps its new-document
 * button. In the editor it picks an organization and a counterparty and saves from the toolbar.
 * The editor must then finish with result code 111. DocScreens.added must find exactly one new
 * order whose expanded agent and organization carry the picked names.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.Set;

/** J22, create a document: the list's new-document button opens an editor; with an organization and a counterparty picked, save creates the order. */
public class DocumentCreateJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void newCustomerOrderIsSavedOnTheServer() {
        Set<String> before = DocScreens.ids(server, "customerorder");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        // The list's row is awaited before the button, so the list has loaded before a new
        // document is started.
        DocScreens.awaitRow(main.findViewById(R.id.documents_list), "Петров Иван");
        AppHost.idleUntil(() -> main.findViewById(R.id.btn_new_document).isShown());
        main.findViewById(R.id.btn_new_document).performClick();
        Activity editor = AppHost.start(DocScreens.awaitStarted(main));
        // Waiting for this text shows the editor has filled its defaults before the pickers are
        // used.
        DocScreens.awaitText(editor, "Ромашка");

        DocScreens.pick(editor, R.id.doc_edit_til_organization, "ИП Иванов П.П.");
        DocScreens.pick(editor, R.id.doc_edit_counterparty_name, "ООО \"Покупатель\"");
        DocScreens.awaitText(editor, "ООО \"Покупатель\"");
        // the picked counterparty is drawn: its text takes the field's free width
        assertTrue(editor.findViewById(R.id.doc_edit_counterparty_name).findViewById(R.id.editText).getWidth() > 0);
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        assertEquals(111, shadowOf(editor).getResultCode());
        // The ids taken before the job are what let added tell the new order from the seeded ones.
        JsonObject order = DocScreens.added(server, "customerorder", before, "agent,organization");
        assertEquals("ООО \"Покупатель\"", order.getAsJsonObject("agent").get("name").getAsString());
        assertEquals("ИП Иванов П.П.", order.getAsJsonObject("organization").get("name").getAsString());
    }
}
