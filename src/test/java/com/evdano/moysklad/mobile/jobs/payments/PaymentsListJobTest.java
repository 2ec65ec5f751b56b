/*
 * Checks that the drawer's payments item lists the stub server's four money documents and only
 * them. After logging in and opening the item, it waits for the last expected row, then checks the
 * order of the rows, the signs of the counterparty sums, the absence of a trade document and the
 * number of date titles.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J30, browse the payments list: the drawer's payments item lists the server's money documents. */
public class PaymentsListJobTest extends ServerTest {
    @Test
    public void drawerOpensThePaymentsOfTheServer() {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);

        RecyclerView list = main.findViewById(R.id.documents_list);
        // The outgoing payment is the last row expected, so waiting for it means all four rows are
        // bound.
        AppHost.awaitRow(list, "Исх. платёж №00001");
        String texts = AppHost.texts(list).toString();
        // the four money documents of the server, newest first under their date titles, outgoing
        // sums negative; no trade document among them
        assertTrue(texts, texts.matches(".*ПКО №00001.*РКО №00001.*Вх\\. платёж №00001.*Исх\\. платёж №00001.*"));
        // Outgoing payments are listed with a negative sum.
        assertTrue(texts, texts.contains("ООО \"Поставщик\", -6 900,00руб"));
        assertTrue(texts, texts.contains("ООО \"Покупатель\", 4 637,50руб"));
        assertFalse(texts, texts.contains("Отгрузка"));
        // three days, three date titles ("15 December 2026")
        assertEquals(3, texts.split("\\b\\d{1,2} \\p{L}+ \\d{4}\\b", -1).length - 1);
    }
}
