/*
 * Walks a new cash-out document through the money editor against the test server. It picks the
 * outgoing type from the new-document dialog and fills the counterparty and sum. It then clears
 * the expense item the server filled in and checks that the save stops with an error naming that
 * field. Finally it picks an item from the server's list and checks that the saved document
 * carries that item, the counterparty and the sum.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The money editor's rules (J32): an outgoing document comes with the server's default expense
 * item; cleared, the document is not saved and the editor names the missing field; the item picked
 * from the server's list goes with the save.
 */
public class MoneyEditorRulesTest extends ServerTest {
    @Test
    public void cashOutNeedsAnExpenseItem() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        RecyclerView list = main.findViewById(R.id.documents_list);
        // Waiting for an existing row shows the list has loaded before the new-document button is
        // used.
        AppHost.awaitRow(list, "РКО №00001");
        main.findViewById(R.id.btn_new_document).performClick();
        AppHost.idle();
        // The new-document button shows a dialog of document types; the latest dialog is that one.
        Dialog types = ShadowDialog.getLatestDialog();
        AppHost.awaitRow(types.findViewById(R.id.recyclerView), "Расходный").performClick();
        Intent intent = AppHost.awaitNextActivityOrDialog(main, types);
        assertNotNull(intent);
        Activity editor = AppHost.start(intent);
        // The editor has loaded its defaults from the server once a name from the server's data
        // appears in it.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Ромашка\""));
        PaymentsHost.pickCounterparty(editor, "ООО \"Поставщик\"");
        ((TextView) editor.findViewById(R.id.doc_edit_summ)).setText("300");
        AppHost.idle();

        // the server's default item, cleared: the save stops at the editor's error
        assertTrue(AppHost.texts(editor.findViewById(R.id.doc_edit_expenseItem)).contains("Аренда"));
        // The field's close icon clears the item the server filled in.
        editor.findViewById(R.id.doc_edit_expenseItem).findViewById(R.id.closeImg).performClick();
        AppHost.idle();
        // The latest dialog is taken before saving, so the error dialog shown afterwards can be
        // told apart from it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        AppHost.idle();
        Dialog error = AppHost.errorDialog(progress);
        assertNotNull("no error for the missing expense item", error);
        String texts = AppHost.texts(error.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Статья расходов"));
        // The editor stays open, so nothing was saved.
        assertFalse(editor.isFinishing());
        error.dismiss();

        // the item from the server's list, then the save goes through
        editor.findViewById(R.id.doc_edit_expenseItem).findViewById(R.id.editText).performClick();
        // Tapping the field's text starts the item picker. Its result returns to the editor as the
        // answer to the same intent.
        Intent pick = PaymentsHost.awaitStarted(editor);
        Activity picker = AppHost.start(pick);
        PaymentsHost.awaitAnyRow(picker.getWindow().getDecorView(), "Зарплата").performClick();
        AppHost.idle();
        PaymentsHost.returnResult(editor, pick, picker);
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        AppHost.idleUntil(editor::isFinishing);

        // The new document takes the number after the existing 00001. Expanding expenseItem and
        // agent makes their names readable.
        JsonObject saved = PaymentsHost.findByName(server, "cashout", "00002", "expenseItem,agent");
        assertEquals("Зарплата", saved.getAsJsonObject("expenseItem").get("name").getAsString());
        assertEquals("ООО \"Поставщик\"", saved.getAsJsonObject("agent").get("name").getAsString());
        // The server stores sums in hundredths: the 300 typed in the editor is saved as 30000.
        assertEquals(30000, saved.get("sum").getAsDouble(), 0.001);
    }
}
