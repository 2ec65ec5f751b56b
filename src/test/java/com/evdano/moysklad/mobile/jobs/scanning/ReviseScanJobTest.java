/*
 * Scans goods from a revise through the camera scanner screen and checks how reads are counted and
 * passed back to the revise. setUp forces the process-wide camera flag to true and tearDown puts
 * back the value it found. Screens.scan feeds a decoded EAN-13 read into the scanner's camera
 * view. The scanner's result is handed to the revise with receiveResult, and then the revise's
 * counts are checked, along with the server's order in the first test.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdano.mobile.atolsmart.utils.DeviceUtilsKt;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * J52, scan during a revise: order 00001 → revise → scan; the camera reads the tea twice, the
 * card counts 2, closing the scanner counts "2 из 10" in the revise, and changing the document
 * leaves two teas in the order on the server.
 */
public class ReviseScanJobTest extends ServerTest {
    /**
     * The flag's value before the test, kept so tearDown can restore it.
     */
    private boolean cameraPresent;

    @Before
    public void setUp() throws Exception {
        // The device has a camera (the app reads it once at its start; Robolectric's has none).
        cameraPresent = DeviceUtilsKt.isCameraPresent();
        DeviceUtilsKt.setCameraPresent(true);
    }

    @After
    public void tearDown() {
        DeviceUtilsKt.setCameraPresent(cameraPresent);
    }

    @Test
    public void scannedGoodsAreCountedAndApplied() {
        Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
        shadowOf(revise).clickMenuItem(R.id.action_scan_assortment);
        Intent scan = Screens.awaitStarted(revise);
        Activity scanner = AppHost.start(scan);

        // The first read puts the tea on the card.
        Screens.scan(scanner, "4601234567893");
        AppHost.idleUntil(() -> AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view))
                .contains("Чай зелёный 100 г"));
        // A second read of the same code raises the card's quantity rather than showing a new
        // good.
        Screens.scan(scanner, "4601234567893");
        AppHost.idleUntil(() -> "2".equals(((android.widget.TextView) scanner.findViewById(R.id.scan_card_quantity_field))
                .getText().toString()));
        scanner.findViewById(R.id.close_btn).performClick();
        AppHost.idleUntil(scanner::isFinishing);
        shadowOf(revise).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The revise counts 2 of the document's 10, with 8 short.
        AppHost.idleUntil(() -> AppHost.texts(revise.getWindow().getDecorView()).contains("2 из 10 ∙ - 8"));

        Screens.changeDocument(revise);
        // The order keeps exactly two teas after the revise is applied.
        assertEquals(2, ServerReads.positionQuantity(server, "customerorder", "00001", "Чай зелёный 100 г"), 0.0);
    }

    @Test
    public void pendingGoodIsKeptWhenTheNextCodeIsUnreadable() {
        Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
        shadowOf(revise).clickMenuItem(R.id.action_scan_assortment);
        Intent scan = Screens.awaitStarted(revise);
        Activity scanner = AppHost.start(scan);

        Screens.scan(scanner, "4601234567893");
        AppHost.idleUntil(() -> AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view))
                .contains("Чай зелёный 100 г"));
        // a code longer than any format: the tea waiting on the card goes to the revise first
        Screens.scan(scanner, new String(new char[130]).replace('\0', '7'));
        // A string of 130 '7' characters is built above by replacing the NULs of a new char array.
        AppHost.idle();
        scanner.findViewById(R.id.close_btn).performClick();
        AppHost.idleUntil(scanner::isFinishing);
        shadowOf(revise).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Only the one tea that was waiting on the card is counted: 1 of 10, with 9 short.
        AppHost.idleUntil(() -> AppHost.texts(revise.getWindow().getDecorView()).contains("1 из 10 ∙ - 9"));
    }
}
