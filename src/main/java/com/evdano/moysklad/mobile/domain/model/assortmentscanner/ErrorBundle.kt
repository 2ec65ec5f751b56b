/*
 * Wraps one scanned barcode as a single value for error handling.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class ErrorBundle(val scannedBarcode: ScannedBarcode)
