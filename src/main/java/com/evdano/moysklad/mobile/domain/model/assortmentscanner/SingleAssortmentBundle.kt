/*
 * Abstract view of one scanned assortment and its quantity, held both as a BigDecimal and as
 * optional raw input text. withCount produces a bundle typed as SingleAssortmentBundle.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import java.math.BigDecimal

sealed class SingleAssortmentBundle {

    abstract val assortmentWithId: AssortmentWithPositionId
    abstract val count: BigDecimal
    abstract val inputCount: String?
    abstract val scannedBarcode: ScannedBarcode

    abstract fun withCount(count: BigDecimal, inputCount: String?): SingleAssortmentBundle
}
