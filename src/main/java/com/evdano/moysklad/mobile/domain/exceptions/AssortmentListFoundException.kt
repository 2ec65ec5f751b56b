/*
 * Scanner failure carrying the assortments matched for one scanned barcode, plus an offset.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class AssortmentListFoundException(
    val assortments: List<Assortment>,
    val offset: Int,
    val scannedBarcode: ScannedBarcode
) : AssortmentScannerException()
