/*
 * Barcode scanner contract, extended with a setter that attaches an Atol smart scanner device.
 */
package com.evdano.moysklad.mobile.widgets.pdt

import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.mobile.barcodescanner.BarcodeScanner

interface PdtBarcodeScanner : BarcodeScanner {
    fun setSmartScannerDevice(device: IAtolSmartScannerDevice)
}
