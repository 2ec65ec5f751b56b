/*
 * Drives the app against the stub server to check the retail shift screens. setUp logs in, opens a
 * dashboard tab, taps the first retail store row and keeps the started store screen in `store`.
 * Each test then calls `open` to tap a part of the shift on that screen and start what it
 * launches. It compares the shown texts with the documents that `docs` reads back from the server
 * for the newest shift. `number` and `money` rebuild the app's formatting, so each expected string
 * can be matched against the screen's texts.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The shift drill-down's other lists: the products tab of a shift's sales sums the shift's
 * positions by product, and the drawer deposits list the shift's cash-ins.
 */
public class RetailShiftRulesTest extends ServerTest {
    /**
     * The store screen started in setUp; `open` clicks its views and reads the activity it starts,
     * so it must already be started and idle.
     */
    private Activity store;

    @Before
    public void setUp() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        View tab = Session.openDashboardTab(main, 3, R.id.dashboard_rv_retailstores);
        // The store list fills asynchronously; tapping before a row exists would pass null to
        // tapRowOf.
        AppHost.idleUntil(() -> tab.findViewById(R.id.retail_store_name) != null);
        Session.tapRowOf(tab.findViewById(R.id.retail_store_name));
        // Robolectric only records the intent a tap starts, so AppHost.start is what actually
        // creates the store screen.
        store = AppHost.start(shadowOf(main).getNextStartedActivity());
        // Waiting for the sales button makes sure every test can click it through `open` straight
        // away.
        AppHost.idleUntil(() -> store.findViewById(R.id.retail_shift_demand) != null);
    }

    @Test
    public void salesProductsTabShowsEachSoldProductWithQuantityAndPrice() {
        Activity list = open(R.id.retail_shift_demand);
        TabLayout tabs = tabs(list.getWindow().getDecorView());
        assertNotNull(tabs);
        // Index 1 is the products tab. The texts are read from the decor view afterwards, so the
        // tab's list is among them.
        tabs.getTabAt(1).select();

        View root = list.getWindow().getDecorView();
        for (JsonObject sale : docs("retaildemand")) {
            // expand=assortment puts the product inline, so its name is read without a second
            // request.
            String href = "entity/retaildemand/" + sale.get("id").getAsString() + "/positions?expand=assortment";
            for (JsonElement e : AppHost.serverGet(server, href).getAsJsonArray("rows")) {
                JsonObject p = e.getAsJsonObject();
                String name = p.getAsJsonObject("assortment").get("name").getAsString();
                // For example, quantity 2.0 and price 15000.0 give "2 x 150,00". The price is
                // rounded because the server returns it as a double.
                String line = number(p.get("quantity").getAsDouble()) + " x " + money(Math.round(p.get("price").getAsDouble()));
                // The name only has to be part of some text, while the quantity-and-price line
                // must equal one whole text in the list.
                AppHost.idleUntil(() -> contains(root, name) && AppHost.texts(root).contains(line));
            }
        }
    }

    @Test
    public void cashInsListTheShiftsDrawerDeposits() {
        Activity list = open(R.id.retail_shift_cash_in);
        View root = list.getWindow().getDecorView();
        List<JsonObject> deposits = docs("retaildrawercashin");
        // Without this check, a shift with no deposits would let the loop pass with nothing
        // checked.
        assertTrue(deposits.size() > 0);
        for (JsonObject d : deposits) {
            String number = "№ " + d.get("name").getAsString();
            // A sum of 500000 kopecks is shown as "5 000,00 руб".
            String sum = money(Math.round(d.get("sum").getAsDouble())) + " руб";
            AppHost.idleUntil(() -> AppHost.texts(root).contains(number) && AppHost.texts(root).contains(sum));
        }
    }

    @Test
    public void aTappedDepositOpensItsCard() {
        Activity list = open(R.id.retail_shift_cash_in);
        // get(0) throws IndexOutOfBoundsException if the newest shift has no deposit.
        JsonObject deposit = docs("retaildrawercashin").get(0);
        String number = "№ " + deposit.get("name").getAsString();
        // withText returns null until the list is loaded, so the tap waits for the row first.
        AppHost.idleUntil(() -> Session.withText(list.getWindow().getDecorView(), number) != null);
        Session.tapRowOf(Session.withText(list.getWindow().getDecorView(), number));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("a tapped deposit opened nothing", next);
        assertEquals("com.evdano.moysklad.mobile.view.document.DocumentBaseActivity", next.getComponent().getClassName());

        View card = AppHost.start(next).getWindow().getDecorView();
        String sum = money(Math.round(deposit.get("sum").getAsDouble())) + " руб";
        String description = deposit.get("description").getAsString();
        // All three strings must each appear as a whole text on the card.
        AppHost.idleUntil(() -> AppHost.texts(card).containsAll(List.of(number, sum, description)));
    }

    /**
     * Clicks a view of the store screen by id, idles so the click's work runs, then starts the
     * recorded intent; the assertion fails when the click started nothing.
     */
    private Activity open(int partOfShift) {
        store.findViewById(partOfShift).performClick();
        AppHost.idle();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertNotNull("the shift's part opened nothing", next);
        return AppHost.start(next);
    }

    /** The documents of a type in the store's newest shift. */
    private List<JsonObject> docs(String type) {
        // The newest shift is chosen by comparing "created" strings as text. That orders them by
        // time only while every value has the same fixed-width layout.
        JsonObject latest = null;
        for (JsonElement e : AppHost.serverGet(server, "entity/retailshift").getAsJsonArray("rows")) {
            JsonObject s = e.getAsJsonObject();
            if (latest == null || s.get("created").getAsString().compareTo(latest.get("created").getAsString()) > 0) {
                latest = s;
            }
        }
        // With no shifts on the server, latest stays null and this line throws a
        // NullPointerException.
        String shift = latest.getAsJsonObject("meta").get("href").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : AppHost.serverGet(server, "entity/" + type).getAsJsonArray("rows")) {
            JsonObject d = e.getAsJsonObject();
            // Documents without a retailShift are skipped; the rest must match the shift's full
            // meta href exactly.
            if (d.has("retailShift") && d.getAsJsonObject("retailShift").getAsJsonObject("meta").get("href").getAsString().equals(shift)) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * Matches a substring of any text under root, unlike texts(root).contains, which needs an
     * equal string.
     */
    private static boolean contains(View root, String part) {
        for (String t : AppHost.texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static String number(double q) {
        // A whole quantity drops its fraction (3.0 gives "3"); any other value keeps it with a
        // decimal comma (1.5 gives "1,5").
        return q == Math.rint(q) ? Long.toString((long) q) : Double.toString(q).replace('.', ',');
    }

    /** Kopecks as the app shows money: "5 000,00". */
    private static String money(long kopecks) {
        // 500000 kopecks gives 5000, formatted "5,000" in the root locale and then "5 000". The
        // remainder 0 gives "00", so the result is "5 000,00". Math.abs keeps a negative remainder
        // from printing a second minus sign.
        String whole = String.format(java.util.Locale.ROOT, "%,d", kopecks / 100).replace(',', ' ');
        return whole + "," + String.format(java.util.Locale.ROOT, "%02d", Math.abs(kopecks % 100));
    }

    /**
     * A depth-first search that returns the first TabLayout found under v, or null when there is
     * none.
     */
    private static TabLayout tabs(View v) {
        if (v instanceof TabLayout) {
            return (TabLayout) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TabLayout t = tabs(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
