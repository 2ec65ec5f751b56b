/*
 * Tests adding a product to a new customer order through the catalogue. It opens the orders list,
 * starts a new order, picks its counterparty, then uses the add button: the catalogue picker
 * returns a product, the editor then starts that product's position editor, and the quantity set
 * there comes back to the order editor. Saving the order is checked on the server: one position
 * with the picked product, its quantity and the order's sum.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J34, add a position by picking an assortment from the catalogue in a trade document editor. */
public class PositionAddJobTest extends ServerTest {
    @Test
    public void pickedProductBecomesAPositionOfTheOrder() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        // Waiting for an existing order's row makes sure the list has loaded before the
        // new-document button is pressed.
        PaymentsHost.awaitAnyRow(main.getWindow().getDecorView(), "№00002");
        main.findViewById(R.id.btn_new_document).performClick();
        // With no type dialog to pass, a null result means the app showed an error instead of the
        // editor.
        Intent intent = AppHost.awaitNextActivityOrDialog(main, null);
        assertNotNull("the new order showed an error", intent);
        Activity editor = AppHost.start(intent);
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Ромашка\""));
        PaymentsHost.pickCounterparty(editor, "ООО \"Покупатель\"");

        // "add": the catalogue, a product, its position editor
        editor.findViewById(R.id.doc_edit_btn_add_goods).performClick();
        Intent pick = PaymentsHost.awaitStarted(editor);
        Activity picker = AppHost.start(pick);
        PaymentsHost.awaitAnyRow(picker.getWindow().getDecorView(), "Чай зелёный 100 г").performClick();
        AppHost.idle();
        // The picker's result makes the editor start the position editor for that product, which
        // the next wait catches.
        PaymentsHost.returnResult(editor, pick, picker);
        Intent edit = PaymentsHost.awaitStarted(editor);
        Activity position = AppHost.start(edit);
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).toString().contains("Чай зелёный 100 г"));
        ((TextView) position.findViewById(R.id.position_edit_quantity)).setText("3");
        AppHost.idle();
        assertTrue(shadowOf(position).clickMenuItem(R.id.action_save));
        AppHost.idle();
        // The position editor's result carries the product and quantity back to the order editor.
        PaymentsHost.returnResult(editor, edit, position);

        // the editor lists it: 3 × 250,00 = 750,00
        String texts = AppHost.texts(editor.getWindow().getDecorView()).toString();
        // The row shows the product's code and article, its short name, quantity, price and total:
        // 3 × 250,00 = 750,00.
        assertTrue(texts, texts.contains("00001 ∙ TEA-100 ∙ Чай зелёный 100 г, ЧЗ, 3, × 250,00, 750,00"));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        AppHost.idleUntil(editor::isFinishing);

        // The server already holds three orders, so the new one is expected under the name 00004.
        JsonObject order = PaymentsHost.findByName(server, "customerorder", "00004", "positions.assortment");
        JsonArray positions = order.getAsJsonObject("positions").getAsJsonArray("rows");
        assertEquals(1, positions.size());
        JsonObject saved = positions.get(0).getAsJsonObject();
        assertEquals(3, saved.get("quantity").getAsDouble(), 0.001);
        assertEquals("Чай зелёный 100 г", saved.getAsJsonObject("assortment").get("name").getAsString());
        // The sum is stored in hundredths: 750,00 becomes 75000.
        assertEquals(75000, order.get("sum").getAsDouble(), 0.001);
    }
}
