/*
 * Count transformer that leaves both the count and the typed quantity text exactly as given.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerMaybeMakeAddPosition: (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // No arithmetic here; an empty or null text is returned as is.
        return count to inputQuantity
    }
}
