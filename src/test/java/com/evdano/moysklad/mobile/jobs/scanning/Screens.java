/*
 * Shared steps for the job tests in this package: logging in, opening drawer items, finding and
 * tapping rows or texts, reaching a document's view, editor or revise, and feeding the camera
 * scanner a read. Each step acts on views directly and then runs the main looper through AppHost
 * until the expected screen or text appears. Activities the app starts are caught with
 * awaitStarted and brought up with AppHost.start. Results of finished child activities are handed
 * back to their parent by hand with receiveResult. A few helpers also read the stub server's JSON
 * to check what the app saved.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.mobile.barcodescanner.msxzing.MSXingScannerView;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import stubserver.StubServer;

/** The way in, shared by this folder's job tests: launcher, server dialog, login, drawer. */
final class Screens {
    private Screens() {
    }

    /** Launches the app, points it at the server, logs in as admin@stub and starts the main screen. */
    static Activity mainAs(StubServer server, String user, String password) {
        // Hands the given user and password to AppHost.logInToMain.
        return AppHost.logInToMain(server, user, password);
    }

    static Activity main(StubServer server) {
        // Logs in with the default admin account used across these tests.
        return mainAs(server, "admin@stub", "Admin-123");
    }

    /** Taps a drawer item of the main screen. */
    static void drawer(Activity main, int itemId) {
        AppHost.openDrawerItem(main, itemId);
    }

    /** Scrolls the list until a row with the text (or a text starting with it and a space) shows; returns that row. */
    static View row(RecyclerView list, String text) {
        // Walks every adapter position, scrolling there and idling so its row gets bound, then
        // checks all attached children, since rows off screen have no views.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                for (String shown : AppHost.texts(child)) {
                    // A text matches when it is equal, or when it begins with the text and a
                    // space. For example, "Чай зелёный 100 г" matches "Чай зелёный 100 г [шт]",
                    // and "Чай" matches it too.
                    if (shown.equals(text) || shown.startsWith(text + " ")) return child;
                }
            }
        }
        // Reached only after every position has been tried; the message lists the texts the list
        // shows.
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }

    /** The first shown view with the text under the root, or null. */
    static View withText(View root, String text) {
        // Hidden subtrees are skipped whole, so an invisible view never matches.
        if (!root.isShown()) return null;
        // The shown text is trimmed before the exact comparison.
        if (root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first, so the first match in child order wins.
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the shown text (a list row, a card). */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppHost.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.idle();
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the assignment inside the
        // lambda keeps the intent that ended the wait.
        AppHost.idleUntil(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the document list of the drawer item and the document whose row shows the text. */
    static Activity viewDocument(StubServer server, int drawerItem, String rowText) {
        Activity main = main(server);
        drawer(main, drawerItem);
        // getChildCount counts only attached views, so this waits until the list holds at least
        // two bound rows.
        AppHost.idleUntil(() -> main.findViewById(R.id.documents_list) != null
                && ((RecyclerView) main.findViewById(R.id.documents_list)).getChildCount() > 1);
        row(main.findViewById(R.id.documents_list), rowText).performClick();
        Activity view = AppHost.start(awaitStarted(main));
        // More than ten texts on screen is taken as a sign that the document has loaded.
        AppHost.idleUntil(() -> AppHost.texts(view.getWindow().getDecorView()).size() > 10);
        return view;
    }

    /** As viewDocument, then the view's edit menu item; returns the editor once its scan button shows. */
    static Activity editDocument(StubServer server, int drawerItem, String rowText) {
        Activity view = viewDocument(server, drawerItem, rowText);
        org.robolectric.Shadows.shadowOf(view).clickMenuItem(R.id.action_edit);
        Activity editor = AppHost.start(awaitStarted(view));
        // The scan button being shown marks the editor as ready for scanning.
        AppHost.idleUntil(() -> editor.findViewById(R.id.doc_edit_btn_scan) != null
                && editor.findViewById(R.id.doc_edit_btn_scan).isShown());
        return editor;
    }

    /** Opens the document of the customer orders' row and its revise; returns it once it lists the tea. */
    static Activity revise(StubServer server, String rowText) {
        Activity view = viewDocument(server, R.id.drawer_btn_doc1, rowText);
        org.robolectric.Shadows.shadowOf(view).clickMenuItem(R.id.action_revise);
        Activity revise = AppHost.start(awaitStarted(view));
        // The tea's name shows once the revise has loaded order 00001's positions.
        AppHost.idleUntil(() -> AppHost.texts(revise.getWindow().getDecorView()).contains("Чай зелёный 100 г"));
        return revise;
    }

    /** The revise's "change document" menu item, confirmed; waits until the revise closes. */
    static void changeDocument(Activity revise) {
        org.robolectric.Shadows.shadowOf(revise).clickMenuItem(R.id.action_change_document);
        // The confirmation dialog is looked up through AppHost and must be an AlertDialog for the
        // cast below.
        AppHost.idleUntil(() -> AppHost.errorDialog(null) != null);
        ((androidx.appcompat.app.AlertDialog) AppHost.errorDialog(null))
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The revise finishing means the change has been applied.
        AppHost.idleUntil(revise::isFinishing);
    }

    /** Taps the editor's position row; returns the position editor once it shows its fields. */
    static Activity editPosition(Activity editor, String rowText) {
        tap(editor.getWindow().getDecorView(), rowText);
        Activity position = AppHost.start(awaitStarted(editor));
        // The position editor counts as ready once its btn_add_tc button is shown.
        AppHost.idleUntil(() -> position.findViewById(R.id.btn_add_tc) != null && position.findViewById(R.id.btn_add_tc).isShown());
        return position;
    }

    /** Saves the position editor, hands its result to the document editor and saves the document. */
    static void savePositionAndDocument(Activity editor, Activity position) {
        org.robolectric.Shadows.shadowOf(position).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(position::isFinishing);
        // The position screen's own intent stands for the request, so the editor receives the
        // result as if it came from that start.
        org.robolectric.Shadows.shadowOf(editor).receiveResult(position.getIntent(),
                org.robolectric.Shadows.shadowOf(position).getResultCode(),
                org.robolectric.Shadows.shadowOf(position).getResultIntent());
        AppHost.idle();
        org.robolectric.Shadows.shadowOf(editor).clickMenuItem(R.id.action_save);
        // The editor finishing means the document save has completed.
        AppHost.idleUntil(editor::isFinishing);
    }

    /** The tracking codes (cis) of the first position of demand "name" on the server, as a JSON array. */
    static String positionCodes(StubServer server, String name) {
        // Takes the first demand named so; an empty result makes get(0) throw.
        com.google.gson.JsonObject demand = AppHost.serverGet(server, "entity/demand?filter=name=" + name)
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        com.google.gson.JsonObject p = AppHost.serverGet(server, "entity/demand/" + demand.get("id").getAsString() + "/positions")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        com.google.gson.JsonArray cis = new com.google.gson.JsonArray();
        // A missing or non-array trackingCodes gives "[]"; otherwise each code's cis is collected
        // in order.
        if (p.has("trackingCodes") && p.get("trackingCodes").isJsonArray()) {
            for (com.google.gson.JsonElement c : p.getAsJsonArray("trackingCodes")) cis.add(c.getAsJsonObject().get("cis"));
        }
        return cis.toString();
    }

    /**
     * A camera read of the code: once the camera is live again (the scanner re-arms it after
     * each read) and a second after the last read (it drops reads less than a second apart), the
     * decoded result of the scanner's camera view.
     */
    static void scan(Activity scanner, String code) {
        // The scanner re-arms the camera after each read, so this waits until the view has a
        // result handler again.
        AppHost.idleUntil(() -> live(cameraView(scanner.getWindow().getDecorView())));
        // Advances the main looper's clock by 1100 ms, more than the one second the scanner
        // requires between reads.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // The result carries no raw bytes or points and is always marked EAN-13, whatever the
        // code's length.
        cameraView(scanner.getWindow().getDecorView())
                .onDecoded(new Result(code, null, null, BarcodeFormat.EAN_13));
        AppHost.idle();
    }

    /** Whether the camera view hands its next read on (it has a result handler). */
    private static boolean live(MSXingScannerView view) {
        // A view not yet in the hierarchy counts as not live, so the wait goes on until it
        // appears.
        if (view == null) return false;
        try {
            // Reads the private resultHandler field by reflection; if it cannot be read, the test
            // fails with an AssertionError.
            java.lang.reflect.Field handler = MSXingScannerView.class.getDeclaredField("resultHandler");
            handler.setAccessible(true);
            return handler.get(view) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static MSXingScannerView cameraView(View v) {
        // Depth-first search for the first MSXingScannerView under the view, or null if there is
        // none.
        if (v instanceof MSXingScannerView) return (MSXingScannerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MSXingScannerView found = cameraView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
