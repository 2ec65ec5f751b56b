/*
 * Opens Петров Иван's customer order from the list, then deletes it through the toolbar and the
 * confirm dialog's positive button. The card must finish with code 121. The server's order list
 * must then lack "00002" but still hold "00003".
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/** J26, delete a document: the card's delete action, confirmed, removes the order from the server and closes the card. */
public class DocumentDeleteJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void confirmedDeleteRemovesTheOrder() {
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "Петров Иван");
        DocScreens.awaitText(card, "Футболка");

        DocScreens.tapMenu(card, R.id.action_delete);
        // null lets any dialog count; the confirm dialog is the only one awaited on this screen.
        DocScreens.tapDialogButton(null, android.R.id.button1);

        AppHost.idleUntil(card::isFinishing);
        assertEquals(121, shadowOf(card).getResultCode());
        String orders = DocScreens.get(server, "entity/customerorder").toString();
        // Both checks are substring tests on the whole JSON text of the list, so "00002" must
        // appear nowhere in it, while "00003" shows the rest of the list survived.
        assertFalse(orders, orders.contains("00002"));
        assertTrue(orders, orders.contains("00003"));
    }
}
