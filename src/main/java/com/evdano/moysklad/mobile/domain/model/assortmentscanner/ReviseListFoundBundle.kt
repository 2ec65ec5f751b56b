/*
 * Immutable StateBundle subtype that carries assortments with position ids for a scanned barcode,
 * plus offset, hasMore, and the dataSource value.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

data class ReviseListFoundBundle(
        val assortments: List<AssortmentWithPositionId>,
        val scannedBarcode: ScannedBarcode,
        val offset: Int,
        val hasMore: Boolean,
        val dataSource: ReviseScannerDataSource
): StateBundle()
