/*
 * Shared steps for the parties tests: log in to the main screen, open drawer items, open a
 * counterparty's card and editor, and pass results between screens. Other helpers find list rows
 * and described views, with waiting variants that idle until something shows, and read the stub
 * server's data over HTTP. Every await... method loops through AppHost.idleUntil, so the app's
 * queued work runs while it waits. Screens are built from each other in order, main screen, card,
 * editor, each started from the intent the previous one recorded.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubserver.StubServer;

/** The parties' jobs' way into the app: login to the main screen, drawer items, list rows, the server's data. */
final class Parties {
    /**
     * The main screen is checked by its class name.
     */
    static final String MAIN_SCREEN = "com.evdano.moysklad.mobile.MainActivity";

    /**
     * Only static helpers; no instances.
     */
    private Parties() {
    }

    /** Launcher, server dialog, login as admin: the main screen. */
    static Activity mainScreen(StubServer server) {
        // Logs in with the fixed admin login, the same one get uses for its requests.
        return mainScreen(server, "admin@stub", "Admin-123");
    }

    /** Launcher, server dialog, login as the user: the main screen. */
    static Activity mainScreen(StubServer server, String user, String password) {
        Activity main = AppHost.logInToMain(server, user, password);
        // Failing here shows when login ended on another screen, before any later step acts on the
        // wrong activity.
        assertEquals(MAIN_SCREEN, main.getClass().getName());
        return main;
    }

    /** Main screen, drawer's counterparty list, a tap on the named row: the counterparty card, loaded. */
    static Activity card(StubServer server, String name, String shownText) {
        // Logs in afresh, so each call starts a new main screen.
        return card(mainScreen(server), name, shownText);
    }

    /** From the main screen: the drawer's counterparty list, a tap on the named row: the card, loaded. */
    static Activity card(Activity main, String name, String shownText) {
        drawer(main, R.id.drawer_btn_counterparty);
        awaitRow(main.findViewById(R.id.documents_list), name).performClick();
        // The row tap only records the card's intent; the card is started from it here.
        Activity card = AppHost.start(started(main));
        // The card's data loads after start, so the text given by the caller marks it as loaded.
        AppHost.idleUntil(() -> AppHost.texts(card.getWindow().getDecorView()).contains(shownText));
        return card;
    }

    /** The card's edit item: the counterparty editor, shown. */
    static Activity editor(Activity card) {
        // Clicking through the shadow runs the card's own menu handler.
        org.robolectric.Shadows.shadowOf(card).clickMenuItem(R.id.action_edit);
        Activity editor = AppHost.start(started(card));
        // The name field being shown marks the editor as built.
        awaitDescribed(editor, "Наименование");
        return editor;
    }

    /** The activity that the activity started next, waiting for it; fails on a dialog. */
    static Intent started(Activity activity) {
        // A dialog instead of an activity gives null here, which fails with the message below.
        Intent next = AppHost.awaitNextActivityOrDialog(activity, null);
        assertNotNull("a dialog came instead of the next screen", next);
        return next;
    }

    /** Finishes a started screen's result into the screen that started it, as the system does. */
    static void returnResult(Activity caller, Intent request, Activity callee) {
        org.robolectric.shadows.ShadowActivity callee2 = org.robolectric.Shadows.shadowOf(callee);
        // The callee's recorded result code and intent reach the caller's result handling.
        org.robolectric.Shadows.shadowOf(caller).receiveResult(request, callee2.getResultCode(), callee2.getResultIntent());
        // Idling lets the caller's work after the result run before the test goes on.
        AppHost.idle();
    }

    /** Taps a drawer item as the drawer's listener gets it. */
    static void drawer(Activity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        MenuItem item = drawer.getMenu().findItem(itemId);
        ((NavigationView.OnNavigationItemSelectedListener) main).onNavigationItemSelected(item);
        AppHost.idle();
    }

    /** The list's shown row with the text, or null. */
    static View row(RecyclerView list, String text) {
        // The whole text of a view must equal the given text; parts of a text do not match.
        return rowWith(list, t -> t.equals(text));
    }

    /** The list's shown row with a text that the test accepts, or null. */
    static View rowWith(RecyclerView list, java.util.function.Predicate<String> test) {
        // The list is measured and laid out at 1080 by 4000 pixels so it creates child rows for
        // its items; only rows that fit into that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows are checked in child order, and the first row with a matching text view wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHost.texts(child).stream().anyMatch(test)) {
                return child;
            }
        }
        return null;
    }

    /** Waits until the list shows a row with the text and returns it. */
    static View awaitRow(RecyclerView list, String text) {
        return awaitRowWith(list, t -> t.equals(text));
    }

    /** Waits until the list shows a row with a text that the test accepts and returns it. */
    static View awaitRowWith(RecyclerView list, java.util.function.Predicate<String> test) {
        // A one-element array lets the lambda hand its found row out of idleUntil.
        View[] row = new View[1];
        AppHost.idleUntil(() -> (row[0] = rowWith(list, test)) != null);
        return row[0];
    }

    /** Waits for a shown dialog other than the given one. */
    static android.app.Dialog dialog(android.app.Dialog before) {
        android.app.Dialog[] dialog = new android.app.Dialog[1];
        // errorDialog(before) is polled until it returns a shown dialog other than before.
        AppHost.idleUntil(() -> (dialog[0] = AppHost.errorDialog(before)) != null);
        return dialog[0];
    }

    /** Waits for a dialog other than the given one and taps its positive button; returns the dialog. */
    static android.app.Dialog confirm(android.app.Dialog before) {
        android.app.Dialog[] dialog = {dialog(before)};
        // button1 is the platform's id for a dialog's positive button.
        dialog[0].findViewById(android.R.id.button1).performClick();
        AppHost.idle();
        return dialog[0];
    }

    /** The first shown view under the root whose content description is the text, or null. */
    static View described(View root, String text) {
        // String.valueOf turns a missing description into the text null; children are still walked
        // under a hidden view, but they are not shown either, so nothing under it matches.
        if (root.isShown() && text.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = described(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the activity shows a view with the content description and returns it. */
    static View awaitDescribed(Activity activity, String text) {
        View[] view = new View[1];
        AppHost.idleUntil(() -> (view[0] = described(activity.getWindow().getDecorView(), text)) != null);
        return view[0];
    }

    /** The first view of the type under the root, or null. */
    static View find(View root, Class<?> type) {
        // Unlike described, find ignores visibility: a hidden view of the type is returned as
        // well.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many of the server's objects of the type have the value in the field. */
    static int count(StubServer server, String type, String field, String value) {
        int n = 0;
        // Only the first 1000 objects are read, so matches beyond them are not counted.
        for (com.google.gson.JsonElement row : get(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
            com.google.gson.JsonElement v = row.getAsJsonObject().get(field);
            // Only primitive fields count, compared by their string form, so the number 5 matches
            // the value 5 given as text.
            n += v != null && v.isJsonPrimitive() && v.getAsString().equals(value) ? 1 : 0;
        }
        return n;
    }

    /** The server's object of the type whose field has the value, or null. */
    static JsonObject find(StubServer server, String type, String field, String value) {
        // The first matching object wins, so with duplicate values only the earliest is returned.
        for (com.google.gson.JsonElement row : get(server, "entity/" + type + "?limit=1000").getAsJsonArray("rows")) {
            com.google.gson.JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET over HTTPS as the app does (admin's Basic auth); null on 404. */
    static JsonObject get(StubServer server, String path) {
        try {
            // The path is appended to the server's base URL after the API prefix remap/1.2/.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
            // The request always uses the admin's credentials, whatever user the app is logged in
            // as.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
            // A 404 gives null; other error codes make getInputStream throw, which ends as an
            // AssertionError below.
            if (c.getResponseCode() == 404) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                // The body must be a JSON object; an array or other value makes getAsJsonObject
                // throw.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so callers need no checked exceptions and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }
}
