/*
 * Checks that the stock list's type filter keeps only the assortment types left checked. setUp
 * logs into the main screen. The test opens the goods list and waits for a product row. It opens
 * the filter screen from the toolbar and starts the type picker from its type field. There it
 * unchecks two types and applies, and each result is passed back by hand: picker to filter screen,
 * filter screen to main. Assertions then read the reloaded list. tearDown clears the session's
 * in-memory filters and sortings, which outlive a single test in the same process.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import java.util.List;

/**
 * The stock list's type filter, picked in the multi-selector: only the assortment types left
 * checked stay in the list.
 */
public class TypeFilterRulesTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @After
    public void tearDown() {
        // the session keeps the list's filter in memory; a new app process starts without it
        CurrentUser.INSTANCE.getFiltersMap().clear();
        // Sortings are cleared for the same reason, so a later test starts with the list's default
        // order.
        CurrentUser.INSTANCE.getSortingsMap().clear();
    }

    @Test
    public void onlyPickedTypesStayInTheList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        // Waiting for a product row ensures the list has loaded before the filter opens; the same
        // row's later disappearance is the sign the filter took effect.
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // The toolbar action only records the started filter screen, so the test starts it from
        // the recorded intent.
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        Activity filters = AppHost.start(filterIntent);

        GoodsScreens.fieldByHint(filters.getWindow().getDecorView(), "Тип").performClick();
        Intent pick = shadowOf(filters).getNextStartedActivity();
        Activity picker = AppHost.start(pick);
        RecyclerView types = picker.findViewById(R.id.dictionary_recycler_view);
        // all four types come checked; products and variants are unchecked
        GoodsScreens.awaitRow(types, "Товар").findViewById(R.id.coord_layout).performClick();
        // The tap goes to the row's coord_layout, the part that toggles the check, not to the row
        // root.
        GoodsScreens.awaitRow(types, "Модификация").findViewById(R.id.coord_layout).performClick();
        // Idling lets both toggles settle before apply reads the checked set.
        AppHost.idle();
        picker.findViewById(R.id.apply).performClick();
        AppHost.idleUntil(picker::isFinishing);
        // The picker's result reaches the filter screen only through this hand-off; without it the
        // type field keeps all types.
        shadowOf(filters).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();

        filters.findViewById(R.id.action_apply).performClick();
        AppHost.idleUntil(filters::isFinishing);
        // The filter screen's result is handed to main, which reloads the list with the new
        // filter.
        shadowOf(main).receiveResult(filterIntent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // The list first drops the product row and then shows the service row, so the test waits
        // for both before reading titles.
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Чай зелёный 100 г") == null);
        GoodsScreens.awaitRow(list, "Доставка по городу");
        List<String> titles = new ArrayList<>();
        // Titles are collected only from the rows currently laid out, and children without a
        // goods_title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.goods_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        // The list's titles carry the code prefix, so the kept rows are matched on their full
        // shown text; the titles list is the failure message.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList(
                "00007 ∙ Доставка по городу", "00008 ∙ GIFT-1 ∙ Подарочный набор чай+кофе")));
        // Each removed name doubles as the message, so a failure names the row that is still
        // shown.
        for (String gone : Arrays.asList("Чай зелёный", "Кофе молотый", "Сахар", "Футболка")) {
            assertNull(gone, GoodsScreens.findRow(list, gone));
        }
    }
}
