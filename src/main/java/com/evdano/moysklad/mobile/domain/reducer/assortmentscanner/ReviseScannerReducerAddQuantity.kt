/*
 * Count transformer that returns the current count and the typed quantity text exactly as
 * received.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerAddQuantity: (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // Nothing is reset, so any pending quantity text is kept.
        return count to inputQuantity
    }
}
