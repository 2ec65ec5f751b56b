/*
 * Helpers shared by the payments and positions tests, all running on the main looper of the test.
 * The waiting helpers poll through AppHost.idleUntil until a row, a started intent or a condition
 * appears, and returnResult hands a finished screen's result back to its caller, which is how the
 * picker and editor screens report back. pickCounterparty and newCashInEditor chain these steps
 * into the common paths; findByName and post talk to the stub server over HTTPS as the admin.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/** The payments jobs' way in: login as the admin, a drawer item, the server read over HTTPS. */
final class PaymentsHost {
    private PaymentsHost() {
    }

    /** Lays the list out on a tall screen, so that all rows of a short list are bound. */
    static void relayout(RecyclerView list) {
        // Measuring with EXACTLY fixes the size regardless of the list's own layout parameters;
        // 4000 pixels tall leaves room to bind every row of a short list, for example after a
        // search has changed its contents.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Waits until some shown list under the view has a row with the text, and returns that row. */
    static View awaitAnyRow(View root, String text) {
        // A one-element array lets the lambda store the row it found, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        AppHost.idleUntil(() -> (row[0] = findAnyRow(root, text)) != null);
        return row[0];
    }

    /**
     * Searches depth first and returns the first match in child order; a RecyclerView's answer is
     * final, so lists nested inside a RecyclerView are never searched, and a view that is neither
     * returns null.
     */
    private static View findAnyRow(View view, String text) {
        if (view instanceof RecyclerView) {
            return AppHost.findRow((RecyclerView) view, text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = findAnyRow(group.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Each call takes the next started intent off Robolectric's queue, so a second call waits
        // for a newer start rather than returning the same intent again.
        AppHost.idleUntil(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the finished activity's result to the activity that started it. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        // A screen that has not finished has no result to hand over yet, so the call fails here
        // rather than delivering a default result.
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(finished);
        // Delivers the finished screen's result code and intent to the caller's result handler, as
        // if the system had returned it; idling afterwards lets the caller act on it, for example
        // by starting the next screen.
        org.robolectric.Shadows.shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        AppHost.idle();
    }

    /** Taps the editor's counterparty field, picks the counterparty in the picker and returns it. */
    static void pickCounterparty(Activity editor, String name) {
        // The counterparty field is a compound view; the click goes to its inner editText, which
        // opens the picker.
        editor.findViewById(R.id.doc_edit_counterparty_name).findViewById(R.id.editText).performClick();
        Intent pick = awaitStarted(editor);
        Activity picker = AppHost.start(pick);
        awaitAnyRow(picker.getWindow().getDecorView(), name).performClick();
        AppHost.idle();
        // Passes the picker's result back to the editor, which fills the counterparty from it.
        returnResult(editor, pick, picker);
    }

    /** The server's entity of the type with the name, expanded. */
    static JsonObject findByName(StubServer server, String type, String name, String expand) throws Exception {
        // Reads the whole list of that type from the server with the expansion applied and returns
        // the first row whose name matches; if none matches, the test fails with the type and
        // name.
        for (com.google.gson.JsonElement row : AppHost.serverGet(server, "entity/" + type + "?expand=" + expand).getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("name").getAsString().equals(name)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("the server has no " + type + " " + name);
    }

    /** From the money documents list: the new-document button, "Приходный", and its editor with the template. */
    static Activity newCashInEditor(Activity main) {
        // Waits for the existing cash order's row so the list has loaded before the button is
        // pressed.
        AppHost.awaitRow((RecyclerView) main.findViewById(R.id.documents_list), "ПКО №00001");
        main.findViewById(R.id.btn_new_document).performClick();
        AppHost.idle();
        Dialog types = ShadowDialog.getLatestDialog();
        AppHost.awaitRow(types.findViewById(R.id.recyclerView), "Приходный").performClick();
        Activity editor = AppHost.start(AppHost.awaitNextActivityOrDialog(main, types));
        // The organization's name shows only after the template has loaded, so the returned editor
        // is ready for input.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Ромашка\""));
        return editor;
    }

    /** POST of a JSON body to an API path (after api/remap/1.2/) as the admin. */
    static void post(StubServer server, String path, String body) throws Exception {
        // The path is appended after remap/1.2/ on the stub server's base address, for example
        // "entity/cashin".
        HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The credentials go as HTTP Basic authorization: the login and password joined by a colon
        // and Base64-encoded.
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Integer division keeps only the first digit of the status, so any code from 200 to 299
        // passes and everything else fails with the path and code.
        if (c.getResponseCode() / 100 != 2) {
            throw new AssertionError("POST " + path + ": " + c.getResponseCode());
        }
        c.getInputStream().close();
    }

}
