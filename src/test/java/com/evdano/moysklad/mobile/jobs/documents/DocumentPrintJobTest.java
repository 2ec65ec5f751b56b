/*
 * Opens the card of ООО "Покупатель"'s order, taps print and chooses the "Заказ покупателя"
 * template from the dialog's list. It then inspects the DownloadManager request: its address must
 * serve a file starting with "%PDF", and the server must mark order 00001 as printed. Finally it
 * completes the download by hand and waits for the print manager's log entry.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J27, print a document: the card's print action with a template chosen has Android's download
 * manager fetch the server's PDF; the finished download goes to the print manager.
 */
public class DocumentPrintJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void chosenTemplateIsDownloadedAsPdfAndPrinted() throws Exception {
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "Чай зелёный 100 г");
        DocScreens.tapMenu(card, R.id.action_print);
        Dialog[] templates = new Dialog[1];
        AppHost.idleUntil(() -> (templates[0] = AppHost.errorDialog(null)) != null);
        DocScreens.awaitRow(DocScreens.findList(templates[0].getWindow().getDecorView(), "Заказ покупателя"), "Заказ покупателя").performClick();

        DownloadManager downloads = (DownloadManager) card.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Waits until exactly one request has been queued.
        AppHost.idleUntil(() -> shadow.getRequestCount() == 1);
        // The download id is not known in advance, so ids are probed from zero until the shadow
        // holds a request; with one request queued, that is the one made.
        long id = 0;
        while (shadow.getRequest(id) == null) {
            id++;
        }
        DownloadManager.Request request = shadow.getRequest(id);
        String url = shadowOf(request).getUri().toString();
        byte[] file;
        // The test fetches the address itself, since the shadow download manager downloads
        // nothing.
        try (InputStream in = new URL(url).openStream()) {
            file = in.readAllBytes();
        }
        // Only the first five bytes are decoded, as ISO-8859-1 so that each byte maps to one char;
        // a file shorter than five bytes throws.
        assertTrue(url, new String(file, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        JsonObject order = DocScreens.get(server, "entity/customerorder?filter=name=00001")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        // printed is checked only after the file was fetched from the request's address.
        assertTrue(order.get("printed").getAsBoolean());

        // The status is set before the broadcast, so a query for this id reports a successful
        // download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        card.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Robolectric's device has no print service: PrintManager.print() says so in the log
        AppHost.idleUntil(() -> !ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }
}
