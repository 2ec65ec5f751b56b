/*
 * Walks from the dashboard's retail tab to a store screen and into the newest shift's sales,
 * logging in fresh for each test. Shown values are compared with values computed from the server.
 * latestShift picks the shift with the greatest created string, docs keeps the documents of one
 * type whose retailShift href matches it, and sum adds their rounded sums in kopecks.
 * openStoresTab and openStore repeat the same navigation, so each test starts at the screen it
 * checks. STORE must match the store name in the server's data.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * J11 retail stores list, J12 one retail store with its shifts, J13 a shift's sales documents:
 * the dashboard's retail tab, its store screen and a shift's drill-down against the server's shifts.
 */
public class RetailStoresJobTest extends ServerTest {
    /**
     * Expected both in the first store row and in the store screen's title.
     */
    private static final String STORE = "Касса на Тверской";

    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void storesListShowsTheProceedOfTheLatestShift() {
        View tab = openStoresTab();

        JsonObject shift = latestShift();
        // The proceeds are the newest shift's sales minus its returns, so 900000 sold and 50000
        // returned must show 850000.
        long proceed = sum("retaildemand", shift) - sum("retailsalesreturn", shift);
        // Only the first store row is read, since findViewById returns the first match.
        assertEquals(STORE, text(tab, R.id.retail_store_name));
        assertEquals(proceed, MoneyStatJobTest.money(tab, R.id.retail_store_proceed));
    }

    @Test
    public void storeScreenShowsItsLatestShiftWithItsSales() {
        Activity store = openStore();

        JsonObject shift = latestShift();
        // The shift list fills after the screen starts, so its title is waited for.
        AppHost.idleUntil(() -> store.findViewById(R.id.retail_shift_title) != null);
        View root = store.findViewById(R.id.retail_store_shifts_recycler_view);
        assertEquals(STORE, text(store.getWindow().getDecorView(), R.id.title));
        assertEquals("Смена " + shift.get("name").getAsString(), text(root, R.id.retail_shift_title));
        // The shift's sales count is shown as a plain integer.
        assertEquals(Integer.toString(docs("retaildemand", shift).size()), text(root, R.id.retail_shift_demand_count));
        assertEquals(sum("retaildemand", shift), MoneyStatJobTest.money(root, R.id.retail_shift_demand_sum));

        // the store's sales of the day, over all its shifts
        View stats = Session.tab(store, R.id.dashboard_retailstore_filter);
        stats.findViewById(R.id.dashboard_btn_today).performClick();
        long today = 0;
        // Here every retail sale whose moment starts with today's ISO date counts, across all
        // shifts and with no applicable filter.
        for (JsonElement e : AppHost.serverGet(server, "entity/retaildemand").getAsJsonArray("rows")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("moment").getAsString().startsWith(LocalDate.now().toString())) {
                today += Math.round(d.get("sum").getAsDouble());
            }
        }
        // Copied into a final local because the lambda can't capture the changing today.
        long expected = today;
        AppHost.idleUntil(() -> MoneyStatJobTest.money(stats, R.id.sum_total) == expected);
    }

    @Test
    public void shiftSalesListTheShiftsDocumentsAndOpenOne() {
        Activity store = openStore();
        AppHost.idleUntil(() -> store.findViewById(R.id.retail_shift_demand) != null);
        store.findViewById(R.id.retail_shift_demand).performClick();
        AppHost.idle();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertNotNull("the shift's sales opened nothing", next);
        Activity list = AppHost.start(next);

        List<JsonObject> sales = docs("retaildemand", latestShift());
        // An empty list would let the loop check nothing.
        assertTrue(sales.size() > 0);
        View root = list.getWindow().getDecorView();
        for (JsonObject sale : sales) {
            String number = "№ " + sale.get("name").getAsString();
            // Every sale of the shift must show its number in the list.
            AppHost.idleUntil(() -> Session.withText(root, number) != null);
        }
        // Tapping the first sale's row must open the document screen.
        Session.tapRowOf(Session.withText(root, "№ " + sales.get(0).get("name").getAsString()));
        Intent document = shadowOf(list).getNextStartedActivity();
        assertNotNull("a tapped sale opened nothing", document);
        assertEquals("com.evdano.moysklad.mobile.view.document.DocumentBaseActivity", document.getComponent().getClassName());
    }

    private View openStoresTab() {
        View tab = Session.openDashboardTab(main, 3, R.id.dashboard_rv_retailstores);
        AppHost.idleUntil(() -> tab.findViewById(R.id.retail_store_name) != null);
        return tab;
    }

    private Activity openStore() {
        Session.tapRowOf(openStoresTab().findViewById(R.id.retail_store_name));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the store row opened nothing", next);
        return AppHost.start(next);
    }

    /** The store's newest shift on the server. */
    private JsonObject latestShift() {
        JsonObject latest = null;
        for (JsonElement e : AppHost.serverGet(server, "entity/retailshift").getAsJsonArray("rows")) {
            JsonObject s = e.getAsJsonObject();
            // The created strings are compared as text, which orders them by time only while they
            // share one format.
            if (latest == null || s.get("created").getAsString().compareTo(latest.get("created").getAsString()) > 0) {
                latest = s;
            }
        }
        // Returns null when the server has no shifts; href then throws in docs.
        return latest;
    }

    /** The documents of a type in the shift. */
    private List<JsonObject> docs(String type, JsonObject shift) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppHost.serverGet(server, "entity/" + type).getAsJsonArray("rows")) {
            JsonObject d = e.getAsJsonObject();
            // Documents are matched to the shift by their meta hrefs, and ones without retailShift
            // are skipped.
            if (d.has("retailShift") && href(d.get("retailShift")).equals(href(shift))) {
                out.add(d);
            }
        }
        return out;
    }

    private long sum(String type, JsonObject shift) {
        long total = 0;
        for (JsonObject d : docs(type, shift)) {
            // Each sum is rounded to whole kopecks before adding.
            total += Math.round(d.get("sum").getAsDouble());
        }
        return total;
    }

    private static String href(JsonElement o) {
        return o.getAsJsonObject().getAsJsonObject("meta").get("href").getAsString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
