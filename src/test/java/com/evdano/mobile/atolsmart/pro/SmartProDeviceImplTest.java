/*
 * Drives SmartProDeviceImpl under Robolectric: a trigger broadcast arms the scan, and data fed
 * through BarCodeReader should come out of onScanBarcode as one barcode string. The Rx schedulers
 * are swapped for trampoline, so every emission happens on the test thread before the assertion
 * runs.
 */
package com.evdano.mobile.atolsmart.pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice;
import com.evdano.mobile.atolsmart.utils.Once;
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer;
import com.zebra.adc.decoder.BarCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartProDeviceImplTest {

    private Application app;
    private IAtolSmartScannerDevice device;
    private TestObserver<ResultContainer<String>> barcodes;

    @Before
    public void setUp() throws Exception {
        // Until tearDown resets them, io and main-thread work run inline on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // Granted before create, so no permission check in the device fails.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The terminal's native libraries are not on this machine: count them as loaded.
        Field field = SmartProDeviceImpl.class.getDeclaredField("librariesInit");
        field.setAccessible(true);
        // librariesInit is a static field, hence get(null); the setup depends on both private
        // field names staying as they are.
        Field executed = Once.class.getDeclaredField("isExecuted");
        executed.setAccessible(true);
        ((AtomicBoolean) executed.get(field.get(null))).set(true);

        // Created only after the flag is set, so the device sees its libraries as loaded.
        device = SmartProDeviceImpl.create(app);
        // Subscribed before onResume, so nothing the device emits is missed.
        barcodes = device.onScanBarcode().test();
        device.onResume();
    }

    @After
    public void tearDown() {
        // Pausing the device and resetting the plugins keep the trampoline schedulers from leaking
        // into other tests.
        device.onPause();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void pressTrigger() {
        // The broadcast is queued on the main looper; idle delivers it before any data is fed.
        app.sendBroadcast(new Intent("TRIGGERBUTTON_DOWN"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barcodeDecodedByTheTerminalReachesTheScanner() {
        pressTrigger();
        BarCodeReader.feedDecodedData(0x03, "4600000000017".getBytes(StandardCharsets.UTF_8));

        barcodes.assertValue(ResultContainer.create("4600000000017"));
    }

    @Test
    public void onePressGivesOneBarcode() {
        pressTrigger();
        BarCodeReader.feedDecodedData(0x03, "4600000000017".getBytes(StandardCharsets.UTF_8));
        // Within one trigger press only the first decoded code is emitted.
        BarCodeReader.feedDecodedData(0x03, "4600000000024".getBytes(StandardCharsets.UTF_8));

        barcodes.assertValue(ResultContainer.create("4600000000017"));
    }

    @Test
    public void nothingIsDecodedWithoutTheTrigger() {
        // Data that arrives without a trigger press yields nothing.
        BarCodeReader.feedDecodedData(0x03, "4600000000017".getBytes(StandardCharsets.UTF_8));

        barcodes.assertNoValues();
    }
}
