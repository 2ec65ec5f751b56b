/*
 * Opens the customer orders from the drawer and checks that both seeded buyers appear. It then
 * submits "Петров" through the toolbar's search view. The list must drop ООО "Покупатель" and keep
 * Петров Иван's row.
 */
package com.evdano.moysklad.mobile.jobs.documents;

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

/** J20, browse a document list: the drawer's customer orders show the server's orders; a search narrows them. */
public class DocumentListJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void searchNarrowsTheCustomerOrders() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        RecyclerView list = main.findViewById(R.id.documents_list);
        assertNotNull(DocScreens.awaitRow(list, "Петров Иван"));
        // findRow looks only once, which is enough because awaitRow has already shown the list
        // loaded.
        assertNotNull(DocScreens.findRow(list, "ООО \"Покупатель\""));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The action view is expanded first so that the search view is open before a query is set.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing true submits the query, as pressing search on the keyboard does.
        search.setQuery("Петров", true);

        // The narrowed list is awaited through the other buyer's row vanishing.
        AppHost.idleUntil(() -> DocScreens.findRow(list, "ООО \"Покупатель\"") == null);
        assertNotNull(DocScreens.findRow(list, "Петров Иван"));
    }
}
