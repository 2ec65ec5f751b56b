/*
 * Count transformer that takes one off the count, never going below zero, and drops typed quantity
 * text.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerDecrementCountModifier : (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // Traced: 3 gives 2, 0.5 gives 0, and 0 gives 0 after the clamp.
        return count.dec().coerceAtLeast(BigDecimal.ZERO) to null
    }
}
