/*
 * Scanner failure holding one scanned barcode; its Throwable message stays null.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class BarcodeScannedForMarkingPosition(
    val code: ScannedBarcode
) : AssortmentScannerException()
