/*
 * Lets the scanner fragment close its host, with or without a barcode.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

interface BarcodeScannerInterface {
    fun closeScreen()
    fun closeScreen(result: ScannedBarcode)
}
