/*
 * Exercises the dashboard tabs end to end against the stub server from ServerTest. Each test logs
 * in through AppHost, taps the tab's buttons, waits for the screen and compares the shown figures
 * with ones recomputed from the server's documents. totals and todaysProfit fetch documents
 * through AppHost.serverGet and repeat the arithmetic, counting only applicable documents. trend
 * repeats the percentage text, so no expected value is read from the app itself. Amounts are read
 * back through MoneyStatJobTest.money in kopecks. Each test waits with idleUntil for a loaded
 * value before asserting the rest.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's rules: a trend is the signed change against the period before, a period chosen
 * on one tab is the one the next opened tab loads, the current money balance needs the money
 * right, and the product sales show the chosen figure and keep the choice.
 */
public class DashboardRulesTest extends ServerTest {
    @Test
    public void dayTrendsAreTheSignedChangeAgainstYesterday() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        // The sales layout must be shown before its buttons are touched.
        AppHost.idleUntil(() -> main.findViewById(R.id.dashboard_layout_sales).isShown());
        View tab = Session.tab(main, R.id.dashboard_layout_sales);
        tab.findViewById(R.id.dashboard_btn_today).performClick();

        LocalDate today = LocalDate.now();
        // Today's window runs from today up to tomorrow, end excluded. Yesterday's window ends
        // where today's begins, so no document is counted twice.
        long[] now = totals(today, today.plusDays(1), "demand", "retaildemand");
        long[] before = totals(today.minusDays(1), today, "demand", "retaildemand");
        // Waiting until the total matches today's sum means the new period has loaded before the
        // trend texts are read.
        AppHost.idleUntil(() -> MoneyStatJobTest.money(tab, R.id.sum_total) == now[1]);
        // Index 1 of totals is the sum in kopecks and index 0 the document count, so the sum trend
        // and the quantity trend use different indexes.
        assertEquals(trend(now[1], before[1]), text(tab, R.id.sum_procent));
        assertEquals(trend(now[0], before[0]), text(tab, R.id.quantity_procent));
    }

    @Test
    public void periodChosenOnTheSalesTabIsTheOneTheOrdersTabLoads() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.idleUntil(() -> main.findViewById(R.id.dashboard_layout_sales).isShown());
        View sales = Session.tab(main, R.id.dashboard_layout_sales);
        sales.findViewById(R.id.dashboard_btn_today).performClick();
        // The orders view is kept so that the same view can be checked after the period changes on
        // the sales tab.
        View orders = Session.openDashboardTab(main, 2, R.id.dashboard_layout_orders);
        Session.openDashboardTab(main, 0, R.id.dashboard_layout_sales);
        // Week is chosen on the sales tab while the orders tab is hidden. The orders tab must pick
        // it up when it is opened again.
        sales.findViewById(R.id.dashboard_btn_week).performClick();

        Session.openDashboardTab(main, 2, R.id.dashboard_layout_orders);
        // The week runs from Monday up to the next Monday, excluded. On a Monday, previousOrSame
        // gives today.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long[] week = totals(monday, monday.plusWeeks(1), "customerorder");
        AppHost.idleUntil(() -> MoneyStatJobTest.money(orders, R.id.sum_total) == week[1]);
        assertEquals(Long.toString(week[0]), text(orders, R.id.quantity_total));
        // The week button on the orders tab must also be checked, so the choice itself is shared,
        // not just the loaded data.
        assertTrue(((RadioButton) orders.findViewById(R.id.dashboard_btn_week)).isChecked());
    }

    @Test
    public void withoutTheMoneyRightTheMoneyTabShowsNoCurrentBalance() {
        Activity main = AppHost.logInToMain(server, "seller@stub", "Seller-456");
        View tab = Session.openDashboardTab(main, 1, R.id.dashboard_layout_money);
        // Waiting for the debt total shows that the tab has loaded, so the balance check is not
        // made too early.
        AppHost.idleUntil(() -> !text(tab, R.id.total_debt).isEmpty());
        assertFalse(tab.findViewById(R.id.dashboard_layout_balance).isShown());
    }

    @Test
    public void productSalesShowTheChosenProfitAndKeepTheChoice() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.idleUntil(() -> main.findViewById(R.id.dashboard_layout_sales).isShown());
        View tab = Session.tab(main, R.id.dashboard_layout_sales);
        tab.findViewById(R.id.dashboard_btn_today).performClick();
        Activity list = openProductSales(main, tab);
        // Rows must appear before the selector is changed.
        AppHost.idleUntil(() -> !Session.all(list.getWindow().getDecorView(), R.id.goods_title).isEmpty());

        Spinner right = list.findViewById(R.id.rightSelector);
        // The item is found by its displayed text, so the test does not depend on the adapter's
        // order.
        right.setSelection(adapterIndex(right, "Прибыль"));
        // Lets the list redraw its right-hand values for the new choice.
        AppHost.idle();
        long shown = 0;
        // The per-row values are added up and compared with the sum of per-product profits, each
        // rounded on its own.
        for (TextView value : Session.all(list.getWindow().getDecorView(), R.id.valueRight)) {
            shown += MoneyStatJobTest.money(value);
        }
        assertEquals(todaysProfit(), shown);

        list.finish();
        // The choice must still be selected in a freshly started list, so it has to be stored
        // outside the finished activity.
        Activity again = openProductSales(main, tab);
        assertEquals("Прибыль", ((Spinner) again.findViewById(R.id.rightSelector)).getSelectedItem().toString());
    }

    private static Activity openProductSales(Activity main, View tab) {
        Session.tapRowOf(tab.findViewById(R.id.dashboard_bt_show_sales));
        // Robolectric records started intents instead of launching them, so the next intent is
        // started by hand through AppHost.start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the product sales button opened nothing", next);
        return AppHost.start(next);
    }

    /**
     * Searches by toString. Throwing keeps a missing item from silently selecting some other row.
     */
    private static int adapterIndex(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                return i;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Today's sales less their products' buying prices, rounded per product (kopecks). */
    private long todaysProfit() {
        // Keyed by product id, so sales of one product across several documents add up before
        // rounding.
        Map<String, Double> byProduct = new HashMap<>();
        for (String type : new String[] {"demand", "retaildemand"}) {
            for (JsonElement e : AppHost.serverGet(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
                JsonObject d = e.getAsJsonObject();
                // Only applicable documents dated today count. The date test is a prefix match of
                // the moment against the ISO form of today, such as yyyy-MM-dd.
                if (!d.get("applicable").getAsBoolean() || !d.get("moment").getAsString().startsWith(LocalDate.now().toString())) {
                    continue;
                }
                String positions = "entity/" + type + "/" + d.get("id").getAsString() + "/positions?expand=assortment";
                for (JsonElement pe : AppHost.serverGet(server, positions).getAsJsonArray("rows")) {
                    JsonObject p = pe.getAsJsonObject();
                    JsonObject product = p.getAsJsonObject("assortment");
                    double q = p.get("quantity").getAsDouble();
                    // Revenue of a position is price times quantity, less its percentage discount.
                    // For example, price 1000, quantity 2 and discount 10 give 1800.
                    double sold = p.get("price").getAsDouble() * q * (1 - p.get("discount").getAsDouble() / 100);
                    // Cost uses the buying price from the expanded assortment, times the same
                    // quantity.
                    double cost = product.getAsJsonObject("buyPrice").get("value").getAsDouble() * q;
                    byProduct.merge(product.get("id").getAsString(), sold - cost, Double::sum);
                }
            }
        }
        long total = 0;
        for (double v : byProduct.values()) {
            // Each product's profit is rounded on its own. For example, 0.4 and 0.4 give 0, not
            // the 1 that rounding their total would give.
            total += Math.round(v);
        }
        return total;
    }

    /** The app's trend text: +N% up, N% otherwise, +999% from nothing. */
    private static String trend(long now, long before) {
        // From a zero base the trend is 999, unless now is zero too. Otherwise it is the change
        // divided by the base, rounded half-up to two places, times 100. For example, now 150 and
        // before 120 give 30/120 = 0.25, so 25 and the text +25%. Now 90 and before 120 give
        // -0.25, so -25%.
        long percent = before == 0 ? (now == 0 ? 0 : 999) : BigDecimal.valueOf(now - before)
                .divide(BigDecimal.valueOf(before), 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue();
        // Only positive values get a plus sign. A negative value carries its own minus, and zero
        // has no sign.
        return (percent > 0 ? "+" : "") + percent + "%";
    }

    /** Count and sum (kopecks) of the applicable documents of the types from one day up to another. */
    private long[] totals(LocalDate from, LocalDate to, String... types) {
        long[] total = new long[2];
        for (String type : types) {
            for (JsonElement e : AppHost.serverGet(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
                JsonObject d = e.getAsJsonObject();
                // The day comes from the first ten characters of moment. from is included and to
                // is excluded.
                LocalDate day = LocalDate.parse(d.get("moment").getAsString().substring(0, 10));
                if (d.get("applicable").getAsBoolean() && !day.isBefore(from) && day.isBefore(to)) {
                    total[0]++;
                    // Each document's sum is rounded to a whole kopeck before it is added.
                    total[1] += Math.round(d.get("sum").getAsDouble());
                }
            }
        }
        return total;
    }

    private static String text(View tab, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
