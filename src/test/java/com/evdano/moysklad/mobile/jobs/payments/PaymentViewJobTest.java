package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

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
}
