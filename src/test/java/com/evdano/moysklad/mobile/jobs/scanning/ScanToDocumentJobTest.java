/*
 * Scans a good into customer order 00001 from its editor and checks that the order on the server
 * gains the scanned quantity. The tea's quantity is read before anything changes, so the final
 * check compares against that baseline plus two, not a fixed number. The scanner's result reaches
 * the editor through receiveResult; saving then finishes the editor and the server is read again.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * J50, scan barcodes into a document: customer order 00001 → edit → scan; the camera reads the
 * tea's EAN-13, the card shows the good, +1 makes it two, next, close; the editor shows the
 * position and saving puts two more teas into the order on the server.
 */
public class ScanToDocumentJobTest extends ServerTest {
    @Test
    public void scannedGoodIsAddedToTheOrderWithItsQuantity() {
        // The baseline for the final comparison.
        double before = ServerReads.positionQuantity(server, "customerorder", "00001", "Чай зелёный 100 г");
        Activity editor = Screens.editDocument(server, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        editor.findViewById(R.id.doc_edit_btn_scan).performClick();
        Intent scan = Screens.awaitStarted(editor);
        Activity scanner = AppHost.start(scan);

        Screens.scan(scanner, "4601234567893");
        AppHost.idleUntil(() -> AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view))
                .contains("Чай зелёный 100 г"));
        // The card starts at 1 after the read, so one increment makes 2.
        scanner.findViewById(R.id.scan_card_inc_button).performClick();
        AppHost.idle();
        // "Next" takes the card's good before the scanner is closed.
        scanner.findViewById(R.id.scan_card_next).performClick();
        AppHost.idle();
        scanner.findViewById(R.id.close_btn).performClick();
        AppHost.idleUntil(scanner::isFinishing);
        shadowOf(editor).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Accepts either the name as a shown text of its own or the "TEA-100 ∙ " line found
        // anywhere in the joined texts.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("Чай зелёный 100 г")
                || AppHost.texts(editor.getWindow().getDecorView()).toString().contains("TEA-100 ∙ Чай зелёный 100 г"));

        shadowOf(editor).clickMenuItem(R.id.action_save);
        // The editor finishing means the save has completed.
        AppHost.idleUntil(editor::isFinishing);
        // Exactly two more teas than before, with no tolerance.
        assertEquals(before + 2, ServerReads.positionQuantity(server, "customerorder", "00001", "Чай зелёный 100 г"), 0.0);
    }
}
