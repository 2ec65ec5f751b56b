/*
 * Checks two views of the dashboard's sales tab against sales, which counts applicable shipments
 * and retail sales together over a half-open day range. The week test selects the week and waits
 * for the sum. It then checks the count, the change from last week and that the week button stays
 * checked. Money is compared as digits only, because the shown text has separators. The product
 * test selects today, opens the product sales list and checks that the per-product sums add up to
 * the day's sales sum.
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

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

/**
 * J6 sales statistics: the dashboard's first tab shows the week's sales the server holds; J7 the
 * product sales list it opens shows the day's sales by product.
 */
public class SalesStatJobTest extends ServerTest {
    @Test
    public void weekShowsTheSalesCountAndSumOfThisWeek() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        // The sales tab must be showing before its fields are read.
        AppHost.idleUntil(() -> main.findViewById(R.id.dashboard_layout_sales).isShown());
        View tab = Session.tab(main, R.id.dashboard_layout_sales);

        tab.findViewById(R.id.dashboard_btn_week).performClick();
        // This is Monday of the current week, or today if today is Monday; on Thursday the 14th it
        // is the 11th, so this week is [11, 18) and last week is [4, 11).
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long[] now = sales(monday, monday.plusWeeks(1));
        long[] before = sales(monday.minusWeeks(1), monday);
        // The shown sum turns into its kopeck count, so "5 000,00" becomes "500000" and can be
        // compared with now[1].
        AppHost.idleUntil(() -> digits(text(tab, R.id.sum_total)).equals(Long.toString(now[1])));

        assertEquals(Long.toString(now[0]), text(tab, R.id.quantity_total));
        // The "last" field must show the absolute difference between this week and last week.
        assertEquals(Long.toString(Math.abs(now[1] - before[1])), digits(text(tab, R.id.sum_total_last)));
        assertTrue(((android.widget.RadioButton) tab.findViewById(R.id.dashboard_btn_week)).isChecked());
    }

    @Test
    public void productSalesListTheDaysSalesByProduct() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.idleUntil(() -> main.findViewById(R.id.dashboard_layout_sales).isShown());
        View tab = Session.tab(main, R.id.dashboard_layout_sales);
        tab.findViewById(R.id.dashboard_btn_today).performClick();
        Session.tapRowOf(tab.findViewById(R.id.dashboard_bt_show_sales));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the product sales button opened nothing", next);
        Activity list = AppHost.start(next);

        // Today's range is [today, tomorrow), and the list must match its sum.
        long[] today = sales(LocalDate.now(), LocalDate.now().plusDays(1));
        View root = list.getWindow().getDecorView();
        // At least one product row must be shown before the sums are read.
        AppHost.idleUntil(() -> !Session.all(root, R.id.goods_title).isEmpty());
        assertTrue(AppHost.texts(root).contains("Продажи товаров за день"));
        assertTrue(AppHost.texts(root).contains("Сумма продаж"));
        long shown = 0;
        // Each product row's right-hand value is parsed to kopecks and added up.
        for (TextView sum : Session.all(root, R.id.valueRight)) {
            shown += MoneyStatJobTest.money(sum);
        }
        assertEquals(today[1], shown);
    }

    /** Count and sum (kopecks) of the shipments and retail sales from one day up to another. */
    private long[] sales(LocalDate from, LocalDate to) {
        long[] total = new long[2];
        // Shipments and retail sales are fetched one after the other and filtered in the same way.
        for (String type : new String[] {"demand", "retaildemand"}) {
            for (JsonElement e : AppHost.serverGet(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
                JsonObject d = e.getAsJsonObject();
                // The first ten characters of moment must be an ISO date, or parse throws.
                LocalDate day = LocalDate.parse(d.get("moment").getAsString().substring(0, 10));
                if (d.get("applicable").getAsBoolean() && !day.isBefore(from) && day.isBefore(to)) {
                    total[0]++;
                    total[1] += Math.round(d.get("sum").getAsDouble());
                }
            }
        }
        return total;
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static String digits(String s) {
        // Drops every non-digit, then leading zeros while keeping at least one digit: "0,50"
        // becomes "050" and then "50", and "0,00" becomes "0".
        return s.replaceAll("[^0-9]", "").replaceFirst("^0+(?=.)", "");
    }
}
