/*
 * Checks how getDeviceType maps a model string and a device string to a DeviceType, nulls
 * included.
 */
package com.evdano.mobile.atolsmart.utils;

import static org.junit.Assert.assertEquals;

import com.evdano.mobile.atolsmart.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilsTest {

    @Test
    public void terminalsAreKnownByModelOrByDevice() {
        assertEquals(DeviceType.ATOL_SMART_PRO, DeviceUtilsKt.getDeviceType("Smart.Pro", "t200"));
        // A null first argument still matches by device, and the match ignores case and a trailing
        // suffix.
        assertEquals(DeviceType.ATOL_SMART_PRO, DeviceUtilsKt.getDeviceType(null, "T200_ru"));
        // Model text in capitals matches as well.
        assertEquals(DeviceType.ATOL_SMART_LITE, DeviceUtilsKt.getDeviceType("SMART.LITE", "x"));
        assertEquals(DeviceType.ATOL_SMART_LITE, DeviceUtilsKt.getDeviceType("x", "atol_smart"));
        // Every device part must match: "atol" alone is not a Smart.Lite.
        assertEquals(DeviceType.STANDARD, DeviceUtilsKt.getDeviceType("x", "atol"));
        // Null for both gives STANDARD rather than an exception.
        assertEquals(DeviceType.STANDARD, DeviceUtilsKt.getDeviceType(null, null));
    }
}
