/*
 * Checks that a tracking code read by the camera joins a marked position's codes. The test turns
 * the app's camera flag on, opens the position's scanner, feeds it a code and closes it. It then
 * hands the scanner's result back to the position by hand, saves, and compares the server's codes.
 * The camera flag is process-wide, so it is saved before each test and restored after it.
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
 * J54, add a tracking code by scanning: demand 00003 → edit → the marked shoes → add codes; the
 * camera reads a code of the shoes' GTIN, the position counts two codes, and saving the position
 * and the demand puts the scanned code on the server.
 */
public class TrackingCodeScanJobTest extends ServerTest {
    /**
     * The scanned code has to differ from the position's existing code, or the count would not
     * reach two.
     */
    private static final String SCANNED = "01046070000000142151Xq7Lm2AbCdE";

    /**
     * The flag's value before the test, put back in tearDown so later tests see the device as it
     * was.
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
    public void scannedCodeIsAddedToThePosition() {
        Activity editor = Screens.editDocument(server, R.id.drawer_btn_doc3, "№00003");
        Activity position = Screens.editPosition(editor, "00010 ∙ RUN-42 ∙ Кроссовки беговые");

        position.findViewById(R.id.btn_add_tc).performClick();
        Intent scan = Screens.awaitStarted(position);
        Activity scanner = AppHost.start(scan);
        Screens.scan(scanner, SCANNED);
        // The scan counts as taken once the scanner's card view shows the code.
        AppHost.idleUntil(() -> AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view)).contains(SCANNED));
        // Closing finishes the scanner and sets the result the position reads.
        scanner.findViewById(R.id.close_btn).performClick();
        AppHost.idleUntil(scanner::isFinishing);
        // Robolectric passes no result between activities, so the result is delivered by hand here
        // too.
        shadowOf(position).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Two codes: the position's existing one plus the scanned one.
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).contains("Коды маркировки: 2"));

        Screens.savePositionAndDocument(editor, position);
        String codes = Screens.positionCodes(server, "00003");
        // Order matters: the existing code comes first and the scanned one is appended after it.
        assertEquals("[\"010460700000001421sNk8Ab3Qw7Zx9\",\"" + SCANNED + "\"]", codes);
    }
}
