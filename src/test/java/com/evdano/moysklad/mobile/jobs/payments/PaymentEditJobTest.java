/*
 * Tests creating an incoming cash order from the money documents list, driven through the app's
 * screens against the stub server. The first test runs the whole path: the new-document button,
 * the type dialog, the editor with the server's template, the counterparty picker, the sum and
 * purpose, and save. It then reads the new order back from the server and hands the editor's
 * result to the list so the list shows the new row. The second test checks that a letter typed
 * into the sum leaves the editor working and that a later sum still counts.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J32, create a payment document: the list's button, the type sheet, the server's template in the
 * editor, a counterparty from its picker, sum and purpose, save; the server has it and the list
 * shows it.
 */
public class PaymentEditJobTest extends ServerTest {
    @Test
    public void newCashInIsSavedOnTheServer() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        RecyclerView list = main.findViewById(R.id.documents_list);
        // Waiting for the existing order's row makes sure the list has loaded before the
        // new-document button is pressed.
        AppHost.awaitRow(list, "ПКО №00001");
        main.findViewById(R.id.btn_new_document).performClick();
        AppHost.idle();
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        AppHost.awaitRow(typeList, "Приходный").performClick();
        // The result is null when a dialog opened instead of a screen, so the next assertion fails
        // on that path.
        Intent intent = AppHost.awaitNextActivityOrDialog(main, types);
        assertNotNull(intent);
        Activity editor = AppHost.start(intent);
        // The organization's name appears only once the server's template has filled the editor,
        // so the fields set below are not overwritten by a late load.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Ромашка\""));

        PaymentsHost.pickCounterparty(editor, "Петров Иван");

        // the sum and the purpose, then save
        ((TextView) editor.findViewById(R.id.doc_edit_summ)).setText("1250,50");
        ((TextView) editor.findViewById(R.id.doc_edit_paymentpurpose)).setText("Оплата наличными");
        AppHost.idle();
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        // The editor finishes only after the save has gone through, so the server read below sees
        // the new order.
        AppHost.idleUntil(editor::isFinishing);

        // The stub server already holds order 00001, so the new one is expected as 00002; the loop
        // keeps the last row with that name.
        JsonObject saved = null;
        for (JsonElement row : AppHost.serverGet(server, "entity/cashin?expand=agent").getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("name").getAsString().equals("00002")) {
                saved = row.getAsJsonObject();
            }
        }
        assertNotNull("the server has no new cash order", saved);
        // The server keeps sums in hundredths: 1250,50 typed in the editor is stored as 125050.
        assertEquals(125050, saved.get("sum").getAsDouble(), 0.001);
        assertEquals("Оплата наличными", saved.get("paymentPurpose").getAsString());
        assertEquals("Петров Иван", saved.getAsJsonObject("agent").get("name").getAsString());

        // back on the list, which reloads with the new order
        PaymentsHost.returnResult(main, intent, editor);
        AppHost.awaitRow(list, "ПКО №00002");
        // The list row joins counterparty, sum with thousands spaced and two decimals, and the
        // number: 1250,50 shows as "1 250,50руб".
        assertTrue(AppHost.texts(list).toString().contains("Петров Иван, 1 250,50руб, ПКО №00002"));
    }

    @Test
    public void aLetterTypedInTheSumLeavesTheEditorWorking() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        Activity editor = PaymentsHost.newCashInEditor(main);

        // the sum field takes any key: "12a" must not stop the editor, and a sum typed next counts
        TextView sum = editor.findViewById(R.id.doc_edit_summ);
        // Each idle lets the sum field's listeners run on that text before the next one is set.
        sum.setText("12a");
        AppHost.idle();
        sum.setText("300");
        AppHost.idle();
        // The typed 300 is shown formatted with two decimals as "300,00"; the search starts at the
        // root view that holds the unattached-sum field.
        assertTrue(AppHost.texts(editor.findViewById(R.id.not_attached_summ).getRootView()).contains("300,00"));
    }
}
