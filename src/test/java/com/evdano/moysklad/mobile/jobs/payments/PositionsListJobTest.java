/*
 * Tests the list of all positions of an inventory being edited. It opens inventory 00001 from its
 * list, then its editor, then the positions list from the editor's positions field. There it
 * searches the list, then adds sugar through the catalogue picker and the inventory position
 * editor, whose results go back to the positions list. Going back hands the list's result to the
 * inventory editor, which must then count three positions and save all three to the server.
 * DocumentPositionsHolder.INSTANCE holds the open inventory's positions across screens, so it is
 * cleared around each test.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.holders.DocumentPositionsHolder;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * J36, the list of all positions of an inventory being edited: search, and a product added from the
 * catalogue through the inventory position editor, saved with the inventory.
 */
public class PositionsListJobTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        // Clears positions a previous test in the same process may have left in the shared holder,
        // so this test starts from the server's data.
        DocumentPositionsHolder.INSTANCE.destroy();
    }

    @After
    public void tearDown() {
        // the app keeps the open inventory's positions for its process; each test is a new start
        DocumentPositionsHolder.INSTANCE.destroy();
    }

    @Test
    public void searchedAndAddedPositionsOfTheInventory() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.store_drawer_btn_doc5);
        PaymentsHost.awaitAnyRow(main.getWindow().getDecorView(), "00001").performClick();
        Activity view = AppHost.start(PaymentsHost.awaitStarted(main));
        // "2 позиции" shows once the inventory has loaded with its two positions.
        AppHost.idleUntil(() -> AppHost.texts(view.getWindow().getDecorView()).contains("2 позиции"));
        assertTrue(shadowOf(view).clickMenuItem(R.id.action_edit));
        Activity editor = AppHost.start(PaymentsHost.awaitStarted(view));
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("2 позиции"));

        // the editor's positions field opens the list of all positions
        editor.findViewById(R.id.field_inventory_edit_positions).performClick();
        Intent listIntent = PaymentsHost.awaitStarted(editor);
        Activity positions = AppHost.start(listIntent);
        RecyclerView list = positions.findViewById(R.id.document_positions_list_recycler);
        AppHost.awaitRow(list, "Кофе молотый 250 г");
        assertTrue(AppHost.texts(list).toString().contains("Чай зелёный 100 г"));

        // search narrows it to the coffee
        Toolbar toolbar = positions.findViewById(R.id.toolbar);
        // The toolbar's menu is built after the screen starts, so the search item may not exist
        // yet.
        AppHost.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Setting the query without submitting is enough for the list to filter as the text
        // changes.
        search.setQuery("кофе", false);
        AppHost.idle();
        // The list is laid out again so that the rows left after filtering are bound before their
        // texts are read.
        PaymentsHost.relayout(list);
        String found = AppHost.texts(list).toString();
        assertTrue(found, found.contains("Кофе молотый 250 г") && !found.contains("Чай зелёный 100 г"));
        // Clearing the query brings the full list back before the product is added.
        search.setQuery("", false);
        AppHost.idle();

        // add: the catalogue, sugar, its inventory position editor
        positions.findViewById(R.id.document_positions_add_button).performClick();
        Intent pick = PaymentsHost.awaitStarted(positions);
        Activity picker = AppHost.start(pick);
        PaymentsHost.awaitAnyRow(picker.getWindow().getDecorView(), "Сахар").performClick();
        AppHost.idle();
        // The picker's result makes the positions list start the inventory position editor for
        // sugar, which the next wait catches.
        PaymentsHost.returnResult(positions, pick, picker);
        Intent edit = PaymentsHost.awaitStarted(positions);
        Activity position = AppHost.start(edit);
        // The editor shows the product's code, article and name once it has loaded.
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).contains("00003 ∙ SUG-1 ∙ Сахар"));
        assertTrue(shadowOf(position).clickMenuItem(R.id.action_save));
        AppHost.idle();
        // The saved position comes back to the positions list, which must now show sugar along
        // with the two earlier positions.
        PaymentsHost.returnResult(positions, edit, position);
        AppHost.awaitRow(list, "Сахар");
        String all = AppHost.texts(list).toString();
        assertTrue(all, all.contains("Чай зелёный 100 г") && all.contains("Кофе молотый 250 г"));

        // back in the editor with three positions, saved to the server
        positions.onBackPressed();
        AppHost.idle();
        PaymentsHost.returnResult(editor, listIntent, positions);
        // The editor's count rises to "3 позиции" once it has taken the list's result.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("3 позиции"));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        AppHost.idleUntil(editor::isFinishing);
        JsonObject inventory = PaymentsHost.findByName(server, "inventory", "00001", "positions.assortment");
        // The rows serialized as JSON text, for a check of the product name and as the failure
        // message.
        String names = inventory.getAsJsonObject("positions").getAsJsonArray("rows").toString();
        assertEquals(3, inventory.getAsJsonObject("positions").getAsJsonArray("rows").size());
        assertTrue(names, names.contains("\"name\":\"Сахар\""));
    }
}
