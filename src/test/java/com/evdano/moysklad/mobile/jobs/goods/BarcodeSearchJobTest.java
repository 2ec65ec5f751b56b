/*
 * Checks finding a good by a scanned barcode with a simulated camera. The setup gives the device a
 * back camera with permission granted before logging in. The test reads a product's real EAN-13
 * from the server and opens the scanner from the goods list's scan item. It hands the scanner's
 * camera view one frame drawn from that code. When the scanner finishes, its result goes back to
 * the list, and the test checks that the search query equals the code and that only that product
 * is listed.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.mobile.atolsmart.utils.DeviceUtilsKt;
import com.evdano.mobile.barcodescanner.msxzing.MSXingScannerView;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * J15, find goods by a scanned barcode: the stock list's scan item opens the camera scanner; the
 * code its camera view decodes from a frame of the good's label comes back into the list's search,
 * which shows the good with that code.
 */
public class BarcodeSearchJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // a phone with a camera, its permission granted (the app reads the camera at its start)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The app's own camera-present flag is set as well as the system features.
        DeviceUtilsKt.setCameraPresent(true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // One back-facing camera at index 0, the index the test opens below.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void scannedCodeFindsTheGood() throws Exception {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        // The code comes from the server's data for the product, so the frame carries a code with
        // a valid check digit.
        String ean13 = GoodsScreens.serverGet(server, "entity/product", "search=COF-250").getAsJsonArray("rows").get(0)
                .getAsJsonObject().getAsJsonArray("barcodes").get(0).getAsJsonObject().get("ean13").getAsString();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        Intent scan = shadowOf(main).getNextStartedActivity();
        Activity scanner = AppHost.start(scan);

        FrameLayout camera = scanner.findViewById(R.id.code_scanner_container);
        // The camera container must be showing before a frame is fed to the view inside it.
        AppHost.idleUntil(camera::isShown);
        Camera lens = Camera.open(0);
        ((MSXingScannerView) camera.getChildAt(0)).onPreviewFrame(frameOf(ean13, lens.getParameters().getPreviewSize()), lens);
        AppHost.idleUntil(scanner::isFinishing);
        // Robolectric does not return results itself; the scanner's result is handed back against
        // the scan intent.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        assertEquals(ean13, search.getQuery().toString());
        // The coffee must show and the tea must be gone, so the list is filtered by the code.
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Кофе молотый 250 г") != null
                && GoodsScreens.findRow(list, "Чай зелёный 100 г") == null);
    }

    /**
     * A camera frame (luminance first) of the EAN-13 code's label, its bars across the frame's rows,
     * so that they run along the screen once the scanner turns the frame for a portrait screen. The
     * label is drawn as a printer draws it, which refuses a code whose check digit is wrong.
     */
    private static byte[] frameOf(String ean13, Camera.Size size) throws Exception {
        // The code is drawn one pixel high and size.height modules wide, one column for each frame
        // row; for a 640×480 preview that is a 480-wide bar row.
        BitMatrix bars = new EAN13Writer().encode(ean13, BarcodeFormat.EAN_13, size.height, 1);
        // Width × height × 3 / 2 bytes is a YUV 4:2:0 frame: the luminance plane first, then half
        // as much chroma, left at zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            // Each frame row is filled across its whole width with 0 for a bar or 255 for a gap,
            // so every row carries one module and the bars cross the rows.
            Arrays.fill(frame, y * size.width, (y + 1) * size.width, (byte) (bars.get(y, 0) ? 0 : 255));
        }
        return frame;
    }
}
