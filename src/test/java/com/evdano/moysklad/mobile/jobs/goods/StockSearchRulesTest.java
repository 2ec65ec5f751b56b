/*
 * Checks what the stock search does with a query that is typed without submitting and then
 * emptied. After the list loads, typing an article code must narrow the list to the matching sugar
 * row. Clearing the query must bring back rows the narrowed list left out, including goods and a
 * service.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/** The stock search's rule for an emptied query: clearing the search reloads the whole list. */
public class StockSearchRulesTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void clearedSearchBringsBackTheWholeList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Passing false changes the text without submitting, so the narrowing has to come from the
        // search reacting to text changes.
        search.setQuery("SUG-1", false);
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Чай зелёный 100 г") == null);
        assertNotNull(GoodsScreens.awaitRow(list, "00003 ∙ SUG-1 ∙ Сахар"));

        // An empty query must reload the whole list rather than search for nothing, which the
        // tea's return shows.
        search.setQuery("", false);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        // The service and sugar rows must also return, so a list restored only in part fails.
        assertNotNull(GoodsScreens.findRow(list, "Доставка по городу"));
        assertNotNull(GoodsScreens.findRow(list, "Сахар"));
    }
}
