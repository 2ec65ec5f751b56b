/*
 * Checks the trade-document editor from end to end against the stub server. setUp logs in;
 * `editor` opens the first document of the buyer from a drawer list, taps the card's edit action
 * and returns the editor once its store is shown. The tests change a field and save, then read the
 * document back from the server, or inspect the card it returns to. The account test first adds
 * accounts on the server, then pages through the editor's account picker.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J24, edit a trade document header: the card's edit action, another store picked and saved, moves the order there. */
public class DocumentEditJobTest extends ServerTest {
    /**
     * Each test opens its documents from this main screen.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    /** Opens the editor of the list's first document of ООО "Покупатель" once it shows the store. */
    private Activity editor(int drawerItem) {
        Activity card = DocScreens.openDocument(main, drawerItem, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "ООО \"Покупатель\"");
        DocScreens.tapMenu(card, R.id.action_edit);
        // awaitStarted returns the intent the edit action recorded, and AppHost.start creates the
        // editor from it.
        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        // The default store's name appearing means the document has loaded into the form, so the
        // caller acts on filled fields.
        DocScreens.awaitText(editor, "Основной склад");
        return editor;
    }

    @Test
    public void pickedStoreIsSavedToTheOrder() {
        Activity editor = editor(R.id.drawer_btn_doc1);

        DocScreens.pick(editor, R.id.doc_edit_store, "Магазин на Тверской");
        DocScreens.awaitText(editor, "Магазин на Тверской");
        DocScreens.tapMenu(editor, R.id.action_save);

        // The editor finishing marks the end of the save, so the server is read only after it.
        AppHost.idleUntil(editor::isFinishing);
        // expand=store puts the store's name inline, and the name filter selects the one order.
        JsonObject order = DocScreens.get(server, "entity/customerorder?filter=name=00001&expand=store")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Магазин на Тверской", order.getAsJsonObject("store").get("name").getAsString());
    }

    /** The card reloads the edited order and still waits for a print download with one receiver. */
    @Test
    public void cardBackFromItsEditorListensForDownloadsOnce() {
        // `editor` is not used here because the edit intent is needed later to hand the editor's
        // result back to the card.
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "ООО \"Покупатель\"");
        DocScreens.tapMenu(card, R.id.action_edit);
        Intent edit = DocScreens.awaitStarted(card);
        Activity editor = AppHost.start(edit);
        DocScreens.awaitText(editor, "Доставить до обеда");
        ((TextView) editor.findViewById(R.id.doc_edit_comment)).setText("Доставить после обеда");
        DocScreens.tapMenu(editor, R.id.action_save);
        AppHost.idleUntil(editor::isFinishing);
        // Robolectric does not return results between activities by itself; this passes the
        // editor's result code and intent to the card as if the editor had returned.
        shadowOf(card).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The new comment appearing shows that the card reloaded the order.
        DocScreens.awaitText(card, "Доставить после обеда");

        // Counts the application's registered receivers whose filter has ACTION_DOWNLOAD_COMPLETE.
        // A reload that registered again would make this 2.
        long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).count();
        assertEquals(1, receivers);
    }

    @Test
    public void onlyADemandsEditorShowsTheWaybill() {
        // Each call opens its own card and editor from main: doc1 is the order list, and doc3 is
        // the demand list named by the test.
        assertFalse(editor(R.id.drawer_btn_doc1).findViewById(R.id.doc_edit_ttn_cargo_name).isShown());
        assertTrue(editor(R.id.drawer_btn_doc3).findViewById(R.id.doc_edit_ttn_cargo_name).isShown());
    }

    @Test
    public void moreAccountsThanAPageAreOfferedOnce() throws Exception {
        // ООО "Покупатель" gets 24 more accounts: 25, more than the picker's page of 20
        JsonObject buyer = null;
        // Walks every counterparty, keeping the last row with the buyer's name.
        for (com.google.gson.JsonElement row : DocScreens.get(server, "entity/counterparty?expand=accounts")
                .getAsJsonObject().getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("name").getAsString().equals("ООО \"Покупатель\"")) {
                buyer = row.getAsJsonObject();
            }
        }
        JsonArray accounts = buyer.getAsJsonObject("accounts").getAsJsonArray("rows");
        // Suffixes 10 to 33 give 24 numbers, all distinct and all of the same 20-digit length.
        for (int i = 10; i < 34; i++) {
            JsonObject account = new JsonObject();
            account.addProperty("accountNumber", "407028109000000000" + i);
            accounts.add(account);
        }
        JsonObject change = new JsonObject();
        change.add("accounts", accounts);
        // The PUT sends only the accounts field: the old rows plus the new ones.
        DocScreens.call(server, "PUT", "entity/counterparty/" + buyer.get("id").getAsString(), change.toString());

        Activity editor = editor(R.id.drawer_btn_doc1);
        // The picker opens from a click on the field's inner editText.
        editor.findViewById(R.id.doc_edit_contragent_account).findViewById(R.id.editText).performClick();
        Activity picker = AppHost.start(DocScreens.awaitStarted(editor));
        // Finds the picker's list by a row that shows this account number, so the first page has
        // loaded.
        RecyclerView list = DocScreens.findList(picker.getWindow().getDecorView(), "40702810200000000020");

        // scrolled to the end of the list, as the window reports it: the rest comes, each account once
        NestedScrollView scroll = picker.findViewById(R.id.dictionary_nested_scroll);
        // The child's bottom minus the viewport height is the largest scroll offset, the very end
        // of the content.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // dispatchOnScrollChanged is not public, so it is called through reflection to notify the
        // observer's scroll listeners, as a drawn frame would.
        java.lang.reflect.Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
        // Two seconds lets the next page load and bind before the count is read.
        AppHost.settle(java.time.Duration.ofSeconds(2));
        // (while more may come, the adapter also counts a loading row)
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
