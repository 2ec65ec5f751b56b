/*
 * Immutable SingleAssortmentBundle subtype holding one assortment with its position id, a count,
 * and a partial tracking code as the scanned value.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import java.math.BigDecimal

data class MarkingAssortmentBundle(
        override val assortmentWithId: AssortmentWithPositionId,
        override val count: BigDecimal,
        override val scannedBarcode: PartialTrackingCode,
        override val inputCount: String? = null
) : SingleAssortmentBundle() {
    /**
     * Returns a copy with count and inputCount replaced and every other field kept, so the
     * original bundle stays unchanged.
     */
    override fun withCount(count: BigDecimal, inputCount: String?): MarkingAssortmentBundle {
        return copy(count = count, inputCount = inputCount)
    }
}
