/*
 * Drives the document screens the way a user does and reads or changes the stub server's data
 * directly. The UI helpers chain together. openDocument taps a list row, awaitStarted reads the
 * intent the activity recorded, and AppHost.start launches it. pick repeats that for a picker and
 * then hands the picker's result back with receiveResult, because the test starts the picker
 * itself. Most helpers wait with AppHost.idleUntil and store the value found inside the condition
 * in a one-element array, so the lambda can write to it. call, get, ids and added let tests
 * compare server state before and after a job.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/** Ways into the document screens shared by the document job tests, and the server's data over HTTPS. */
final class DocScreens {
    private DocScreens() {
    }

    /** Opens the drawer's list, taps the row holding the text and starts the document screen it asks for. */
    static Activity openDocument(Activity main, int drawerItem, String rowText) {
        AppHost.openDrawerItem(main, drawerItem);
        RecyclerView list = main.findViewById(R.id.documents_list);
        awaitRow(list, rowText).performClick();
        return AppHost.start(awaitStarted(main));
    }

    /** Waits until the activity starts another one; returns its intent. */
    static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the recorded intent off the queue, so the value is kept the
        // moment it is polled; a second call would give the next intent or null.
        AppHost.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until a shown row of the list holds the text, and returns that row. */
    static View awaitRow(RecyclerView list, String text) {
        return AppHost.awaitRow(list, row -> AppHost.texts(row).contains(text));
    }

    /**
     * Like awaitRow but looks only once: it returns null when no row holds the text, which callers
     * use to assert that a row is gone.
     */
    static View findRow(RecyclerView list, String text) {
        return AppHost.findRow(list, row -> AppHost.texts(row).contains(text));
    }

    /** Taps the item of the screen's toolbar menu as the toolbar hands it on. */
    static void tapMenu(Activity screen, int itemId) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The item is checked until it exists and is visible, so the tap is never made on a menu
        // that still lacks it.
        AppHost.idleUntil(() -> toolbar.getMenu().findItem(itemId) != null && toolbar.getMenu().findItem(itemId).isVisible());
        // performIdentifierAction sends the item through the menu's own callback, as a real tap
        // does, instead of calling a handler directly.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        AppHost.idle();
    }

    /** Waits for a dialog other than the given one and taps its button (android.R.id.button1 = positive). */
    static Dialog tapDialogButton(Dialog before, int buttonId) {
        Dialog[] dialog = new Dialog[1];
        // The dialog to skip is passed on to AppHost.errorDialog; callers pass null when no
        // earlier dialog has to be skipped.
        AppHost.idleUntil(() -> (dialog[0] = AppHost.errorDialog(before)) != null);
        dialog[0].findViewById(buttonId).performClick();
        AppHost.idle();
        return dialog[0];
    }

    /**
     * Taps the field that opens a picker, taps the picker's row holding the text and hands the
     * picker's result back to the screen, as Android does when the picker finishes.
     */
    static void pick(Activity screen, int fieldId, String rowText) {
        View field = screen.findViewById(fieldId);
        // a dictionary field opens its picker from its inner text
        View text = field.findViewById(R.id.editText);
        (text != null ? text : field).performClick();
        AppHost.idle();
        // The intent is kept because receiveResult must be given the same intent that the screen
        // started.
        Intent intent = awaitStarted(screen);
        Activity picker = AppHost.start(intent);
        RecyclerView list = findList(picker.getWindow().getDecorView(), rowText);
        awaitRow(list, rowText).performClick();
        // The result is read only once the picker is finishing, that is, after it has set its
        // result code and data.
        AppHost.idleUntil(picker::isFinishing);
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();
    }

    /** The shown list under the view that holds a row with the text, once one does. */
    static RecyclerView findList(View root, String rowText) {
        RecyclerView[] found = new RecyclerView[1];
        // Polled, because the picker's list holds the row only once its data has arrived.
        AppHost.idleUntil(() -> (found[0] = listWith(root, rowText)) != null);
        return found[0];
    }

    private static RecyclerView listWith(View view, String rowText) {
        // A list without the text is still searched as a group, so a list nested inside another
        // list's row can be found.
        if (view instanceof RecyclerView && findRow((RecyclerView) view, rowText) != null) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = listWith(group.getChildAt(i), rowText);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Waits until a text of the screen holds the text; returns the screen's texts then (lays out lists first). */
    static List<String> awaitText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // Java does not allow generic array creation, so a raw List array holds the last texts
        // read, for use both in the lambda and in the failure message.
        List<String>[] texts = new List[1];
        try {
            AppHost.idleUntil(() -> (texts[0] = textsLaidOut(root)).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts[0], e);
        }
        return texts[0];
    }

    /** The shown texts after a layout pass at a phone's size, so that lists bind their rows. */
    static List<String> textsLaidOut(View root) {
        // Exact specs of 1080 by 1920 give the tree a size; without a measure and layout pass a
        // RecyclerView has no height and binds no rows, so their texts would be missing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppHost.texts(root);
    }

    /** Sends a request to remap/1.2/{path} as admin@stub; returns the parsed answer. */
    static JsonElement call(StubServer server, String method, String path, String body) {
        try {
            // The path is appended after "remap/1.2/", so it takes no leading slash and may carry
            // a query, e.g. "entity/customerorder?filter=name=00001".
            HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
            c.setRequestMethod(method);
            // Basic auth sends the fixed stub admin login as Base64 of "user:password" in UTF-8.
            c.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
            // A null body sends no content and no content type, which is how get calls it.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null; the
            // text is then empty.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    throw new AssertionError(method + " " + path + ": " + status + " " + text);
                }
                // An empty answer gives null, so callers that chain getAsJsonObject rely on the
                // endpoint returning a body.
                return text.isEmpty() ? null : JsonParser.parseString(text);
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    static JsonElement get(StubServer server, String path) {
        return call(server, "GET", path, null);
    }

    /** The ids of the server's documents of the type. */
    static Set<String> ids(StubServer server, String type) {
        Set<String> ids = new HashSet<>();
        // Only the rows array of the answer is read; each row must carry a string id.
        for (JsonElement row : AppHost.serverGet(server, "entity/" + type).getAsJsonObject().getAsJsonArray("rows")) {
            ids.add(row.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** The one document of the type that is not among the ids, expanded. */
    static JsonObject added(StubServer server, String type, Set<String> before, String expand) {
        JsonObject added = null;
        // expand is appended as given, e.g. "agent,organization", so the rows carry those linked
        // objects in full.
        for (JsonElement row : AppHost.serverGet(server, "entity/" + type + "?expand=" + expand).getAsJsonObject().getAsJsonArray("rows")) {
            if (!before.contains(row.getAsJsonObject().get("id").getAsString())) {
                // A second id missing from before fails at once, and finding none fails after the
                // loop, so exactly one new document is required.
                assertNull("more than one new " + type, added);
                added = row.getAsJsonObject();
            }
        }
        assertNotNull("no new " + type, added);
        return added;
    }
}
