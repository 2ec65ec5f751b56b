/*
 * Logs in as admin and opens the first customer order from the drawer. Once a position has loaded,
 * it reads the card's texts to find the order's number and counterparty among them, and checks
 * that the retail cashier field stays hidden.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** J21, view a document: a tapped customer order opens its card with its counterparty, positions and sum. */
public class DocumentViewJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void customerOrderCardShowsItsPositions() {
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        // awaitText hands back the card's texts once the position name shows, so the checks below
        // run on a fully loaded card.
        List<String> texts = DocScreens.awaitText(card, "Чай зелёный 100 г");
        // The full text list is the failure message, so a miss shows what the card did show.
        assertTrue(texts.toString(), texts.contains("00001"));
        assertTrue(texts.toString(), texts.contains("ООО \"Покупатель\""));
        // an order is no retail sale: its card shows no cashier field
        assertFalse("the retail cashier field shows", card.findViewById(R.id.dfw_doc_retail_info_cashier).isShown());
    }
}
