/*
 * Scanner failure holding only the scanned barcode that matched no assortment.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class AssortmentNotFoundException(
    val scannedBarcode: ScannedBarcode
) : AssortmentScannerException()
