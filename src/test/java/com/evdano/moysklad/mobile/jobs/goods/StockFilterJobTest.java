/*
 * Drives the stock filter screen. From the goods list, the test opens the filter screen and picks
 * a product group through the dictionary picker. It then turns on descending order, selects
 * sorting by code, applies, and hands the result back to main. The reloaded list must lose goods
 * outside the group, hold the four expected titles and list them in descending title order.
 * Filters and sorts are kept in the CurrentUser singleton, which tearDown empties so the next test
 * in the same process starts unfiltered.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * J56, filter and sort the stock list: a product group picked in the filter screen and a descending
 * sort by code, applied, reload the list with only that group's goods, last code first.
 */
public class StockFilterJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @After
    public void tearDown() {
        // the session keeps the list's filter in memory; a new app process starts without it
        CurrentUser.INSTANCE.getFiltersMap().clear();
        CurrentUser.INSTANCE.getSortingsMap().clear();
    }

    @Test
    public void groupFilterAndCodeSortReloadTheList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Футболка");
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        Activity filters = AppHost.start(filterIntent);

        // The group field is found by its hint. Clicking it opens the picker, which pick then
        // takes from the filter screen's queue.
        View folder = GoodsScreens.fieldByHint(filters.getWindow().getDecorView(), "Группа товаров");
        folder.performClick();
        GoodsScreens.pick(filters, "Напитки");
        // Waiting for the field to show the group confirms that the pick's result was applied
        // before the sort settings change.
        AppHost.idleUntil(() -> "Напитки".contentEquals(
                GoodsScreens.fieldByHint(filters.getWindow().getDecorView(), "Группа товаров").getText()));

        // Descending direction is switched on, and then the code sort is chosen from the list of
        // selected sortings.
        filters.findViewById(R.id.sorting_desc_view).performClick();
        GoodsScreens.awaitRow(filters.findViewById(R.id.sorting_list_selected_sorting), "По коду").performClick();
        AppHost.idle();
        filters.findViewById(R.id.action_apply).performClick();
        AppHost.idleUntil(filters::isFinishing);
        shadowOf(main).receiveResult(filterIntent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

        // The T-shirt is outside the picked group, so its disappearance marks the reload.
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Футболка") == null);
        GoodsScreens.awaitRow(list, "Подарочный набор");
        List<String> titles = new ArrayList<>();
        // Only rows currently attached as children are read, and rows without a title view are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.goods_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        // the drinks only, last code first
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("00008 ∙ GIFT-1 ∙ Подарочный набор чай+кофе",
                "00003 ∙ SUG-1 ∙ Сахар", "00002 ∙ COF-250 ∙ Кофе молотый 250 г", "00001 ∙ TEA-100 ∙ Чай зелёный 100 г")));
        // Titles start with the code, so reverse string order equals descending code order: 00008,
        // 00003, 00002, 00001. This holds because the codes are zero-padded to one length.
        List<String> byCodeDescending = new ArrayList<>(titles);
        byCodeDescending.sort(Comparator.reverseOrder());
        assertEquals(byCodeDescending, titles);
        // A service row outside the group must be gone as well.
        assertNull(GoodsScreens.findRow(list, "Доставка по городу"));
    }
}
