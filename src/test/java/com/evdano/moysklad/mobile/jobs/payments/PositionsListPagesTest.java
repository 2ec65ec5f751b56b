/*
 * Drives the app against the stub server to check that an inventory of 122 positions shows every
 * one, in the server's order, in the positions list reached through view, then edit, then
 * positions, and that search filters across every loaded page. The test first posts 120 extra
 * positions in one request. It then walks the screens with AppHost, starting each next activity
 * from the intent the previous one recorded. setUp and tearDown both clear the shared
 * DocumentPositionsHolder instance, so no positions carry over from one test to the next.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.holders.DocumentPositionsHolder;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * J36's long list: positions come in pages of 100, loaded side by side and put in their places;
 * a list of 122 shows every position in the server's order, and search works over all pages.
 */
public class PositionsListPagesTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        // Clearing before the test as well means the first test also starts with nothing held,
        // whatever ran earlier in the process.
        DocumentPositionsHolder.INSTANCE.destroy();
    }

    @After
    public void tearDown() {
        // the app keeps the open inventory's positions for its process; each test is a new start
        DocumentPositionsHolder.INSTANCE.destroy();
    }

    @Test
    public void allPagesOfALongInventoryInTheirOrder() throws Exception {
        // 120 more positions of sugar, counted 101..220, after the inventory's tea and coffee
        JsonObject inventory = PaymentsHost.findByName(server, "inventory", "00001", "");
        JsonObject sugar = PaymentsHost.findByName(server, "product", "Сахар", "");
        JsonArray added = new JsonArray();
        // Quantities 101 to 220 give 120 positions. With the inventory's two existing ones the
        // list reaches 122, which is more than one page of 100, so a second page must load.
        for (int i = 101; i <= 220; i++) {
            JsonObject position = new JsonObject();
            JsonObject ref = new JsonObject();
            ref.add("meta", sugar.get("meta"));
            position.add("assortment", ref);
            position.addProperty("quantity", i);
            added.add(position);
        }
        // One POST carries the whole array, so all 120 positions are appended in this order after
        // the existing two.
        PaymentsHost.post(server, "entity/inventory/" + inventory.get("id").getAsString() + "/positions", added.toString());

        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.store_drawer_btn_doc5);
        PaymentsHost.awaitAnyRow(main.getWindow().getDecorView(), "00001").performClick();
        Activity view = AppHost.start(PaymentsHost.awaitStarted(main));
        // The view must show the full count before its edit item is clicked; the same text is
        // awaited again in the editor.
        AppHost.idleUntil(() -> AppHost.texts(view.getWindow().getDecorView()).contains("122 позиции"));
        assertTrue(shadowOf(view).clickMenuItem(R.id.action_edit));
        Activity editor = AppHost.start(PaymentsHost.awaitStarted(view));
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("122 позиции"));
        editor.findViewById(R.id.field_inventory_edit_positions).performClick();
        Activity positions = AppHost.start(PaymentsHost.awaitStarted(editor));
        RecyclerView list = positions.findViewById(R.id.document_positions_list_recycler);
        // The tea comes first in the server's order, so seeing its row means the first page is
        // bound.
        AppHost.awaitRow(list, "Чай зелёный 100 г");

        // The rows are tea at 0, coffee at 1, then sugar with quantity 99 + row. Row 100, the
        // first of the second page, is therefore 199, and row 121 is 220, the last one posted.
        assertEquals(122, list.getAdapter().getItemCount());
        // the first of the second page and the last one
        assertTrue(rowAt(list, 100), rowAt(list, 100).startsWith("[С, 199 из"));
        // The texts list prints as "[", then its texts joined by ", ", so the sugar row's text "С"
        // comes first in the string.
        assertTrue(rowAt(list, 121), rowAt(list, 121).startsWith("[С, 220 из"));

        Toolbar toolbar = positions.findViewById(R.id.toolbar);
        // The search item exists only once the toolbar menu has been built, so the test waits for
        // it.
        AppHost.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("сахар", false);
        AppHost.idle();
        // Only the 120 sugar rows match, including the 22 that came with the second page, while
        // tea and coffee drop out.
        assertEquals(120, list.getAdapter().getItemCount());
    }

    /** The texts of the list's row at the adapter position, scrolled into view. */
    private static String rowAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The scroll
        // and relayout bind the row first; without them the call below would throw a
        // NullPointerException.
        list.scrollToPosition(position);
        PaymentsHost.relayout(list);
        // Returns the row's texts as one string, for example one starting "[С, 199 из".
        return AppHost.texts(list.findViewHolderForAdapterPosition(position).itemView).toString();
    }
}
