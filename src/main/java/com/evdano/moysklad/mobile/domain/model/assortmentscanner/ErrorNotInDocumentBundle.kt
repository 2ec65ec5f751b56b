/*
 * Immutable StateBundle subtype that carries a scanned barcode, a list of assortments, and a flag
 * saying whether more results exist.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class ErrorNotInDocumentBundle(
        val assortments: List<Assortment>,
        val hasMore: Boolean,
        val scannedBarcode: ScannedBarcode
) : StateBundle()
