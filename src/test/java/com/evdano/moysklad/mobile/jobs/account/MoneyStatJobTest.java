/*
 * Checks the dashboard's money tab, and the accounts list it opens, against sums recomputed from
 * the stub server's payment and cash documents. sum adds, in kopecks, the applicable documents of
 * the given types dated in a half-open day range. Incomes are paymentin and cashin, outgoings
 * paymentout and cashout. The two money helpers turn a shown amount back into kopecks and are also
 * used by DashboardRulesTest, so their parsing rules bind both classes. Each test waits until the
 * shown incomes and outgoings match before checking the balance derived from them.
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
 * J8 money statistics: the dashboard's money tab shows the week's incomes, outgoings and balance, and
 * the day's balance as its incomes less its outgoings;
 * J9 the money on accounts it opens shows each organization's accounts and the money on them.
 */
public class MoneyStatJobTest extends ServerTest {
    @Test
    public void weekShowsIncomesOutgoingsAndTheirBalance() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        View tab = Session.openDashboardTab(main, 1, R.id.dashboard_layout_money);

        tab.findViewById(R.id.dashboard_btn_week).performClick();
        // The week runs from Monday up to the next Monday, excluded. On a Monday, previousOrSame
        // gives today.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long incomes = sum(monday, monday.plusWeeks(1), "paymentin", "cashin");
        long outgoings = sum(monday, monday.plusWeeks(1), "paymentout", "cashout");
        // Both totals must match before the balance is read, because the balance is checked as
        // their difference.
        AppHost.idleUntil(() -> money(tab, R.id.total_debt) == incomes && money(tab, R.id.total_credit) == outgoings);

        // For this user the current balance layout is shown, unlike for the seller in
        // DashboardRulesTest.
        assertTrue(tab.findViewById(R.id.dashboard_layout_balance).isShown());
        assertEquals(incomes - outgoings, money(tab, R.id.currentBalance));
    }

    @Test
    public void dayBalanceIsItsIncomesLessOutgoings() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        View tab = Session.openDashboardTab(main, 1, R.id.dashboard_layout_money);

        tab.findViewById(R.id.dashboard_btn_today).performClick();
        LocalDate today = LocalDate.now();
        long incomes = sum(today, today.plusDays(1), "paymentin", "cashin");
        long outgoings = sum(today, today.plusDays(1), "paymentout", "cashout");
        AppHost.idleUntil(() -> money(tab, R.id.total_debt) == incomes && money(tab, R.id.total_credit) == outgoings);
        // The day's balance is the difference of the two totals. For example, 5000,00 in and
        // 1200,00 out give 380000 kopecks.
        assertEquals(incomes - outgoings, money(tab, R.id.total_balance));
    }

    @Test
    public void moneyOnAccountsShowsTheBalanceOfAllPayments() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        View tab = Session.openDashboardTab(main, 1, R.id.dashboard_layout_money);
        Session.tapRowOf(tab.findViewById(R.id.dashboard_bt_show_money));
        // Robolectric records the intent instead of launching it, so the accounts list is started
        // by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the accounts button opened nothing", next);
        Activity list = AppHost.start(next);

        View root = list.getWindow().getDecorView();
        AppHost.idleUntil(() -> !Session.all(root, R.id.balance).isEmpty());
        // MIN and MAX make the range cover every document, so the expected balance is that of all
        // payments.
        LocalDate from = LocalDate.MIN, to = LocalDate.MAX;
        long balance = sum(from, to, "paymentin", "cashin") - sum(from, to, "paymentout", "cashout");
        long shown = 0;
        // The balances shown per account are added up and must equal all incomes less all
        // outgoings.
        for (TextView sum : Session.all(root, R.id.balance)) {
            shown += money(sum);
        }
        assertEquals(balance, shown);
        // Each organization on the server must appear by name somewhere in the list.
        for (JsonElement org : AppHost.serverGet(server, "entity/organization").getAsJsonArray("rows")) {
            assertTrue(AppHost.texts(root).contains(org.getAsJsonObject().get("name").getAsString()));
        }
    }

    /** Sum (kopecks) of the applicable documents of the types from one day up to another. */
    private long sum(LocalDate from, LocalDate to, String... types) {
        long total = 0;
        for (String type : types) {
            for (JsonElement e : AppHost.serverGet(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
                JsonObject d = e.getAsJsonObject();
                LocalDate day = LocalDate.parse(d.get("moment").getAsString().substring(0, 10));
                if (d.get("applicable").getAsBoolean() && !day.isBefore(from) && day.isBefore(to)) {
                    // Each document's sum is rounded to a whole unit before it is added, and is
                    // taken to be in kopecks.
                    total += Math.round(d.get("sum").getAsDouble());
                }
            }
        }
        return total;
    }

    /** A shown amount in kopecks ("-1 234,50" is -123450). */
    static long money(View tab, int id) {
        return money((TextView) tab.findViewById(id));
    }

    static long money(TextView view) {
        String s = view.getText().toString();
        // Every non-digit is dropped, so grouping spaces and the decimal comma vanish and the
        // remaining digits are read as kopecks.
        String digits = s.replaceAll("[^0-9]", "");
        // A text with no digits counts as zero.
        long v = digits.isEmpty() ? 0 : Long.parseLong(digits);
        // The value is negative when the first non-space character is an ASCII hyphen or the
        // Unicode minus sign.
        return s.matches("^\\s*[-−].*") ? -v : v;
    }
}
