/*
 * Builds BarcodeScannerImpl in a Robolectric activity and calls the inner camera view's onDecoded
 * directly, checking what reaches getBarcodeSubject. The scanner observes the activity lifecycle,
 * so it is registered before start and resume run.
 */
package com.evdano.mobile.barcodescanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdano.mobile.barcodescanner.msxzing.MSXingScannerView;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerImplTest {

    private BarcodeScannerImpl scanner;
    private MSXingScannerView cameraView;
    private TestObserver<ResultContainer<String>> barcodes;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // AppCompat views need an AppCompat theme, so the theme is set before create.
        activity.setTheme(R.style.AppTheme);
        controller.create();
        scanner = new BarcodeScannerImpl(activity);
        // As after inflation from a layout: the camera view is made here.
        scanner.onFinishInflate();
        activity.getLifecycle().addObserver(scanner);
        // Subscribed before resume, so every emitted code is recorded.
        barcodes = scanner.getBarcodeSubject().test();
        controller.start().resume();
        FrameLayout container = scanner.findViewById(R.id.code_scanner_container);
        // The camera view is the container's first child.
        cameraView = (MSXingScannerView) container.getChildAt(0);
    }

    private void decode(String code) {
        // Only the text and the format are given; the raw bytes and result points stay null.
        cameraView.onDecoded(new Result(code, null, null, BarcodeFormat.EAN_13));
        // idle runs whatever the scanner posted to the main looper before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barcodeDecodedByTheCameraViewReachesTheScanner() {
        decode("4600000000017");

        barcodes.assertValue(ResultContainer.create("4600000000017"));
    }

    @Test
    public void secondBarcodeWithinASecondIsDroppedAndScanningRearmed() throws InterruptedException {
        decode("4600000000017");
        // As after a delivered code, the preview is resumed before the next read.
        scanner.resumeCameraPreview();
        // This read comes less than a second after the first, so it is dropped.
        decode("4600000000024");
        // The drop re-armed the handler, so a read a second after the first one is emitted. The
        // scanner reads the wall clock.
        Thread.sleep(1100);
        decode("4600000000031");

        barcodes.assertValues(ResultContainer.create("4600000000017"), ResultContainer.create("4600000000031"));
    }

    @Test
    public void pausedScannerDeliversNothing() {
        // After pauseScanner a decode yields nothing.
        scanner.pauseScanner();
        decode("4600000000017");

        barcodes.assertNoValues();
    }
}
