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
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * J15, find goods by a scanned barcode: the stock list's scan item opens the camera scanner; the
 * code its camera view decodes comes back into the list's search, which shows the good with that code.
 */
public class BarcodeSearchJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // a phone with a camera, its permission granted (the app reads the camera at its start)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        DeviceUtilsKt.setCameraPresent(true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void scannedCodeFindsTheGood() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_scan, 0);
        Intent scan = shadowOf(main).getNextStartedActivity();
        Activity scanner = AppHost.start(scan);

        FrameLayout camera = scanner.findViewById(R.id.code_scanner_container);
        AppHost.idleUntil(camera::isShown);
        ((MSXingScannerView) camera.getChildAt(0)).onDecoded(new Result("4607654321006", null, null, BarcodeFormat.EAN_13));
        AppHost.idleUntil(scanner::isFinishing);
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        assertEquals("4607654321006", search.getQuery().toString());
        GoodsScreens.awaitRow(list, "Кофе молотый 250 г");
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Чай зелёный 100 г") == null);
    }
}
