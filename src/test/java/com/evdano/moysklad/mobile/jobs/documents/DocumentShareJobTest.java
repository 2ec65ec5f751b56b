/*
 * Drives the share flow end to end against the stub server. After an admin login, the test opens
 * the first customer order's card and waits for one of its positions to load. It then taps share
 * and picks a print template from the dialog that follows. Last, it checks the send intent handed
 * to Android and the order's published flag as the server now holds it.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** J28, share a document: the card's share action with a template chosen hands the server's public link to Android's share. */
public class DocumentShareJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void chosenTemplateSharesThePublicLink() {
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "Чай зелёный 100 г");
        DocScreens.tapMenu(card, R.id.action_share);
        // A one-element array carries the dialog out of the lambda, since a lambda may only
        // capture effectively final locals.
        Dialog[] templates = new Dialog[1];
        AppHost.idleUntil(() -> (templates[0] = AppHost.errorDialog(null)) != null);
        // The template is picked by its row text in the list inside the dialog's window.
        DocScreens.awaitRow(DocScreens.findList(templates[0].getWindow().getDecorView(), "Заказ с логотипом"), "Заказ с логотипом").performClick();

        Intent share = DocScreens.awaitStarted(card);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must be a link on the stub server's own host and port; the link text
        // doubles as the failure message.
        assertTrue(link, link.startsWith("https://localhost:" + server.port() + "/"));
        JsonObject order = DocScreens.get(server, "entity/customerorder?filter=name=00001")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        // Sharing must also have marked the order as published on the server.
        assertTrue(order.get("published").getAsBoolean());
    }
}
