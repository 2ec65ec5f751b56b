/*
 * Shared helpers that walk the goods screens for the tests in this package and read back what the
 * screens show or what the server stored. Lookups come in two kinds: the await methods poll
 * through AppHost until a match appears, while findRow checks once. Both match rows with holding,
 * which tests either a row's joined texts or a field's hint through fieldByHint. card, edit and
 * pick open screens the same way: trigger an action, take the next started intent from the current
 * activity's shadow and start it with AppHost. serverGet skips the app and asks the stub server's
 * API directly.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/** Ways through the goods screens shared by the goods tests: login, the drawer, list rows, fields, the server's data. */
final class GoodsScreens {
    private GoodsScreens() {
    }

    /** Waits until a shown row of the list has a text containing the given one, and returns that row. */
    static View awaitRow(RecyclerView list, String text) {
        return AppHost.awaitRow(list, holding(text, false));
    }

    /** Waits until a shown text of the activity contains the given one; returns the shown texts. */
    static List<String> awaitText(Activity activity, String text) {
        // The texts are joined with newlines, so a match must lie within one text. For example,
        // the texts "25" and "0,00" join to "25\n0,00", which does not contain "250,00".
        AppHost.idleUntil(() -> String.join("\n", AppHost.texts(activity.getWindow().getDecorView())).contains(text));
        // The texts are read again after the wait, so the list returned reflects the screen at or
        // after the moment of the match.
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** The shown text field under the view whose hint is the given one. */
    static TextView fieldByHint(View view, String hint) {
        // A view that is not shown is skipped together with all its children, so a field in a gone
        // or invisible section never matches.
        if (!view.isShown()) {
            return null;
        }
        // String.valueOf turns a null hint into "null". A view without a hint is therefore matched
        // only when the hint asked for is literally "null".
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        // The search is depth-first in child order and returns the first match. With two fields of
        // one hint, the earlier one in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = fieldByHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the goods list from the drawer and the card of its row with the given text; waits until it shows the text. */
    static Activity card(Activity main, String row, String shown) {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        // This goes through the drawer every time, so main must be the activity that hosts the
        // drawer and the goods list.
        awaitRow(main.findViewById(R.id.goods_list), row).performClick();
        Activity card = AppHost.start(shadowOf(main).getNextStartedActivity());
        awaitText(card, shown);
        return card;
    }

    /** Opens the editor by a product card's edit action; waits until it shows the field with the given hint. */
    static Activity edit(Activity card, String hint) {
        ((Toolbar) card.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        Activity editor = AppHost.start(shadowOf(card).getNextStartedActivity());
        // Waiting for the hinted field, not just for the activity, makes sure the editor has built
        // its form before a test reads it.
        AppHost.idleUntil(() -> fieldByHint(editor.getWindow().getDecorView(), hint) != null);
        return editor;
    }

    /** Clicks the row with the given text in the dictionary that the activity has just opened; hands the pick back. */
    static void pick(Activity from, String text) {
        // This must be called right after the click that opens the dictionary, because it takes
        // from's next started intent. An activity started in between would be taken instead.
        Intent pick = shadowOf(from).getNextStartedActivity();
        Activity picker = AppHost.start(pick);
        awaitRow(picker.findViewById(R.id.dictionary_recycler_view), text).performClick();
        AppHost.idleUntil(picker::isFinishing);
        // The result goes back under the same intent, so from matches it to its request.
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** GETs a path of the server's API with a query (as the admin); returns the JSON object it answers. */
    static JsonObject serverGet(StubServer server, String path, String query) {
        try {
            // The multi-part URI constructor quotes characters that are not allowed in each part,
            // and toASCIIString then percent-encodes non-ASCII ones. A query such as
            // search=TEA-100&expand=country passes as written, and Cyrillic text would be encoded.
            URI uri = new URI("https", null, "localhost", server.port(), "/api/remap/1.2/" + path, query, null);
            HttpsURLConnection c = (HttpsURLConnection) new URL(uri.toASCIIString()).openConnection();
            // Basic authentication uses the admin's fixed login, whatever user the test logged
            // into the app with.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
            // Asking for identity encoding keeps the body uncompressed, since it is read as raw
            // UTF-8 bytes with no unzipping.
            c.setRequestProperty("Accept-Encoding", "identity");
            // For statuses of 400 and above, the error body is read and parsed too, so an error
            // answer comes back as JSON rather than as an exception from getInputStream.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | URISyntaxException e) {
            // Checked exceptions become AssertionError, so tests need no throws clause and a
            // failure reads as a test failure.
            throw new AssertionError(e);
        }
    }

    static View findRow(RecyclerView list, String text) {
        return findRow(list, text, false);
    }

    /**
     * The row of the list with a shown text containing the given one (byHint: with a field of that
     * hint). The list is laid out tall first, so that it holds all its rows, as if scrolled through.
     */
    static View findRow(RecyclerView list, String text, boolean byHint) {
        return AppHost.findRow(list, holding(text, byHint));
    }

    private static Predicate<View> holding(String text, boolean byHint) {
        // In text mode, the row's texts are joined with newlines before the contains check, so a
        // match must lie within one text. In hint mode, text is the hint to look for.
        return row -> byHint ? fieldByHint(row, text) != null : String.join("\n", AppHost.texts(row)).contains(text);
    }
}
