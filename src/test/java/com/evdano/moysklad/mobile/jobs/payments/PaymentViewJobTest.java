package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J31, view a payment document: a row of the payments list opens the document with its paid documents. */
public class PaymentViewJobTest extends ServerTest {
    @Test
    public void rowOpensTheIncomingPaymentWithItsInvoice() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        RecyclerView list = main.findViewById(R.id.documents_list);
        AppHost.awaitRow(list, "Вх. платёж №00001").performClick();
        AppHost.idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row opened no screen", intent);
        assertEquals("com.evdano.moysklad.mobile.view.document.DocumentBaseActivity", intent.getComponent().getClassName());
        Activity document = AppHost.start(intent);
        AppHost.idleUntil(() -> AppHost.texts(document.getWindow().getDecorView()).toString().contains("Оплата по счёту 00001"));
        String texts = AppHost.texts(document.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Входящий платёж"));
        assertTrue(texts, texts.contains("ООО \"Покупатель\""));
        // the paid invoice with its sum, the organization's account
        assertTrue(texts, texts.contains("Счёт пок. № 00001"));
        assertTrue(texts, texts.contains("4 637,50"));
        assertTrue(texts, texts.contains("40702810900000000001"));
    }

    @Test
    public void cardDrawsTheCounterpartyOrganizationAndAccount() {
        Activity document = incomingPayment("ООО \"Ромашка\"");

        // each field's value takes the row's free width on a phone's screen
        View root = document.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] fields = {R.id.dfw_doc_customer_name, R.id.dfw_doc_company_name, R.id.dfw_doc_company_account};
        String[] values = {"ООО \"Покупатель\"", "ООО \"Ромашка\"", "40702810900000000001"};
        for (int i = 0; i < fields.length; i++) {
            TextView value = document.findViewById(fields[i]).findViewById(R.id.editText);
            assertEquals(values[i], value.getText().toString());
            assertTrue(values[i] + " is not drawn", value.getWidth() > 0);
        }
    }

    /** Printing with the server gone keeps the shown payment: only the printing fails. */
    @Test
    public void printWithTheServerGoneKeepsThePaymentShown() {
        Activity document = incomingPayment("Оплата по счёту 00001");

        server.stop();
        assertTrue(shadowOf(document).clickMenuItem(R.id.action_print));
        // the print waits for the templates behind a progress dialog, which closes when that request fails
        Dialog progress = ShadowDialog.getLatestDialog();
        AppHost.idleUntil(() -> !progress.isShowing());
        String texts = AppHost.texts(document.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Оплата по счёту 00001"));
        assertTrue(texts, texts.contains("ООО \"Покупатель\""));
    }

    /** Incoming payment 00001 opened from the payments list; waits until it shows the text. */
    private Activity incomingPayment(String shown) {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        AppHost.awaitRow(main.findViewById(R.id.documents_list), "Вх. платёж №00001").performClick();
        Activity document = AppHost.start(PaymentsHost.awaitStarted(main));
        AppHost.idleUntil(() -> AppHost.texts(document.getWindow().getDecorView()).contains(shown));
        return document;
    }
}
