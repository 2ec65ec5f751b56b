/*
 * Immutable StateBundle subtype that pairs a scanned barcode with a list of assortments and the
 * integer offset of that list.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class ListFoundBundle(
        val assortments: List<Assortment>,
        val scannedBarcode: ScannedBarcode,
        val offset: Int
): StateBundle()
