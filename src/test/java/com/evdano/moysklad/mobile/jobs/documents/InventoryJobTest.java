/*
 * Checks that changing an inventory's store makes the server recount it. The test opens the
 * inventory card from the store drawer, switches to its editor, picks another store and confirms.
 * It then polls the server through mismatch until the inventory names that store and each
 * position's calculated quantity equals that store's stock of the same good. If the wait runs out,
 * the last mismatch text found becomes the failure message.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import android.app.Activity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/**
 * J29, inventory: the inventory card opens from the drawer; its editor, given another store and
 * told to save, saves it and has the server recalculate the counted quantities against that store.
 */
public class InventoryJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void newStoreIsSavedAndRecalculated() {
        Activity card = DocScreens.openDocument(main, R.id.store_drawer_btn_doc5, "ООО \"Ромашка\"");
        DocScreens.awaitText(card, "Магазин на Тверской");
        DocScreens.tapMenu(card, R.id.action_edit);
        // The editor is the activity the card started after the edit action, brought up by hand.
        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        DocScreens.awaitText(editor, "Магазин на Тверской");

        DocScreens.pick(editor, R.id.field_inventory_edit_positions_store, "Основной склад");
        // Confirms with android.R.id.button1, the positive button of the dialog shown after the
        // pick.
        DocScreens.tapDialogButton(null, android.R.id.button1);

        // Holds the latest mismatch so the catch below can report it; it is an array because the
        // lambda cannot assign a plain local.
        String[] mismatch = new String[1];
        try {
            AppHost.idleUntil(() -> (mismatch[0] = mismatch("Основной склад")) == null);
        } catch (AssertionError e) {
            throw new AssertionError(mismatch[0], e);
        }
    }

    /** What differs on the server from an inventory on the store counted against that store's stock; null if nothing. */
    private String mismatch(String storeName) {
        // Only the first row of the name filter is read; the expand brings store and assortment
        // inline so their names can be compared.
        JsonObject inventory = DocScreens.get(server, "entity/inventory?filter=name=00001&expand=store,positions.assortment")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        // Until the save lands, the old store is still set, and the whole store object is returned
        // as the mismatch.
        if (!storeName.equals(inventory.getAsJsonObject("store").get("name").getAsString())) {
            return "store " + inventory.get("store");
        }
        String storeId = inventory.getAsJsonObject("store").get("id").getAsString();
        // Stock figures come from the assortment listed with stock counted for this one store.
        JsonObject assortment = DocScreens.get(server, "entity/assortment?stockstore=" + storeId).getAsJsonObject();
        for (JsonElement p : inventory.getAsJsonObject("positions").getAsJsonArray("rows")) {
            String name = p.getAsJsonObject().getAsJsonObject("assortment").get("name").getAsString();
            // Positions are matched to assortment rows by name; a position with no matching row is
            // never compared and passes.
            for (JsonElement row : assortment.getAsJsonArray("rows")) {
                if (!name.equals(row.getAsJsonObject().get("name").getAsString())) {
                    continue;
                }
                double stock = row.getAsJsonObject().get("stock").getAsDouble();
                double counted = p.getAsJsonObject().get("calculatedQuantity").getAsDouble();
                // This is an exact double comparison: stock 10.0 against calculated 8.0 returns
                // "name: stock 10.0, calculated 8.0", while equal values go on to the next row.
                if (stock != counted) {
                    return name + ": stock " + stock + ", calculated " + counted;
                }
            }
        }
        // Null tells the wait in the test that everything matches.
        return null;
    }
}
