/*
 * Immutable pairing of a scanned barcode with an assortment position and a counted quantity.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import java.math.BigDecimal

data class AssortmentBundle(
    override val assortmentWithId: AssortmentWithPositionId,
    override val count: BigDecimal,
    override val scannedBarcode: ScannedBarcode,
    override val inputCount: String? = null
) : SingleAssortmentBundle() {

    /**
     * Copies instead of mutating, keeping the assortment and barcode; a null inputCount clears it.
     */
    override fun withCount(count: BigDecimal, inputCount: String?): AssortmentBundle =
        copy(count = count, inputCount = inputCount)
}
