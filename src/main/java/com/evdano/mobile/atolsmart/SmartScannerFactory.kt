/*
 * Picks the scanner implementation for a device type; the Pro variant comes from its own create
 * method, while Lite is constructed directly.
 */
package com.evdano.mobile.atolsmart

import android.content.Context
import com.evdano.mobile.atolsmart.lite.SmartLiteDeviceImpl
import com.evdano.mobile.atolsmart.pro.SmartProDeviceImpl

class SmartScannerFactory(
    private val context: Context,
    private val deviceType: DeviceType,
) {

    fun create(): IAtolSmartScannerDevice? {
        return when (deviceType) {
            DeviceType.ATOL_SMART_PRO -> SmartProDeviceImpl.create(context)
            DeviceType.ATOL_SMART_LITE -> SmartLiteDeviceImpl(context)
            // STANDARD has no dedicated scanner, so callers get null and must handle it.
            DeviceType.STANDARD -> null
        }
    }
}
