/*
 * Checks that the filter settings screen changes which filters the stock filter screen lists, and
 * that the change outlives the screen. The test opens the goods list and then the filter screen
 * through the toolbar's filter action. It confirms that the quantity filter is shown and the code
 * filter is not. It then toggles both in the settings screen, closes that screen and hands its
 * result back. It checks the swapped set on the same filter screen, then finishes it and opens a
 * fresh one to check the set again. openFilterScreen is the shared way in and needs main to be
 * showing the goods list.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/**
 * J57, choose which filters are shown: the stock filter screen's settings switch the code filter on
 * and the quantity filter off; back on the filter screen (and when it opens again) they are shown and hidden.
 */
public class FilterSettingsJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void settingsShowAndHideFilters() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        // Waiting for a loaded row keeps the filter action from being used before the list is on
        // screen.
        GoodsScreens.awaitRow(main.findViewById(R.id.goods_list), "Чай зелёный 100 г");
        Activity filters = openFilterScreen();
        RecyclerView shown = filters.findViewById(R.id.filters_list_selected_filters);
        // Filters are matched by hint, not by text: with byHint true, findRow looks for a shown
        // text field whose hint is the filter's name.
        AppHost.idleUntil(() -> GoodsScreens.findRow(shown, "Количество", true) != null);
        assertNull(GoodsScreens.findRow(shown, "Код", true));

        filters.findViewById(R.id.btn_setup_filter).performClick();
        Intent settingsIntent = shadowOf(filters).getNextStartedActivity();
        Activity settings = AppHost.start(settingsIntent);
        RecyclerView available = settings.findViewById(R.id.filters_list_available_filters);
        // Each click toggles one filter: code goes from hidden to shown, and quantity from shown
        // to hidden. Idling after each click lets its change settle before the next one.
        GoodsScreens.awaitRow(available, "Код").performClick();
        AppHost.idle();
        GoodsScreens.awaitRow(available, "Количество").performClick();
        AppHost.idle();
        // the toolbar's up arrow (its only image button) closes the settings
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        // Every image button among the toolbar's direct children is clicked. With only the up
        // arrow there, that is a single click.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppHost.idleUntil(settings::isFinishing);
        // Only the result code is passed back, with no data. The filter screen must refresh its
        // shown filters on that alone, and the checks below rely on it.
        shadowOf(filters).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);

        AppHost.idleUntil(() -> GoodsScreens.findRow(shown, "Код", true) != null);
        assertNull(GoodsScreens.findRow(shown, "Количество", true));

        // the choice is kept: the filter screen opened again shows the same filters
        filters.finish();
        // The reopened screen has its own list view, so the waits below use again rather than
        // shown.
        RecyclerView again = openFilterScreen().findViewById(R.id.filters_list_selected_filters);
        AppHost.idleUntil(() -> GoodsScreens.findRow(again, "Код", true) != null);
        assertNull(GoodsScreens.findRow(again, "Количество", true));
    }

    private Activity openFilterScreen() {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        return AppHost.start(shadowOf(main).getNextStartedActivity());
    }
}
