/*
 * Checks the dashboard's orders tab against totals the test works out itself from the server's
 * customer orders. The test logs in, opens dashboard tab 2 and selects the month. It then compares
 * the shown count, the sum and the change from last month with the results of orders. orders reads
 * every order row on each call and keeps the applicable ones whose day falls in a half-open range.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

/** J10, customer-orders statistics: the dashboard's orders tab shows the month's orders. */
public class OrdersStatJobTest extends ServerTest {
    @Test
    public void monthShowsTheOrdersCountAndSumOfThisMonth() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        View tab = Session.openDashboardTab(main, 2, R.id.dashboard_layout_orders);

        tab.findViewById(R.id.dashboard_btn_month).performClick();
        // The month is [first, first of next month) and the month before is [first minus one
        // month, first); for example, on 17 March these are 1 March to 1 April and 1 February to 1
        // March.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        long[] now = orders(first, first.plusMonths(1));
        long[] before = orders(first.minusMonths(1), first);
        // The other fields are read only after the sum matches, so none of them can still hold a
        // previous period's values.
        AppHost.idleUntil(() -> MoneyStatJobTest.money(tab, R.id.sum_total) == now[1]);

        assertEquals(Long.toString(now[0]), ((TextView) tab.findViewById(R.id.quantity_total)).getText().toString());
        // The "last" field is checked against the absolute difference, so 120000 kopecks now and
        // 150000 before must show 30000.
        assertEquals(Math.abs(now[1] - before[1]), MoneyStatJobTest.money(tab, R.id.sum_total_last));
        assertTrue(((RadioButton) tab.findViewById(R.id.dashboard_btn_month)).isChecked());
    }

    /** Count and sum (kopecks) of the customer orders from one day up to another. */
    private long[] orders(LocalDate from, LocalDate to) {
        long[] total = new long[2];
        for (JsonElement e : AppHost.serverGet(server, "entity/customerorder?limit=1000").getAsJsonArray("rows")) {
            JsonObject d = e.getAsJsonObject();
            // The first ten characters of moment must be an ISO date (yyyy-MM-dd) or parse throws;
            // the time of day is dropped.
            LocalDate day = LocalDate.parse(d.get("moment").getAsString().substring(0, 10));
            // Orders with applicable false are skipped, and a day counts only if from <= day < to.
            if (d.get("applicable").getAsBoolean() && !day.isBefore(from) && day.isBefore(to)) {
                total[0]++;
                // Each sum is rounded to whole kopecks before adding, so 12345.6 adds 12346.
                total[1] += Math.round(d.get("sum").getAsDouble());
            }
        }
        return total;
    }
}
