/*
 * Checks the goods list and its search. After the drawer opens the list, the tea and sugar rows
 * must be there. A submitted search for coffee must then bring in the coffee row and drop the
 * other two. The search is driven through the toolbar's search action view.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/** J14, browse and search stock: the drawer's goods list shows the server's goods; a search narrows it. */
public class StockBrowseJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void searchNarrowsTheStockList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        assertNotNull(GoodsScreens.awaitRow(list, "Чай зелёный 100 г"));
        assertNotNull(GoodsScreens.findRow(list, "Сахар"));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The action view is expanded before its SearchView is taken and used.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing true submits the query, so this covers the submitted-search path. Typing without
        // submitting is covered in StockSearchRulesTest.
        search.setQuery("Кофе", true);

        GoodsScreens.awaitRow(list, "Кофе молотый 250 г");
        // Old rows may stay until the reload lands, so the test waits for the tea to go. Once it
        // has, sugar is checked only once.
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Чай зелёный 100 г") == null);
        assertNull(GoodsScreens.findRow(list, "Сахар"));
    }
}
