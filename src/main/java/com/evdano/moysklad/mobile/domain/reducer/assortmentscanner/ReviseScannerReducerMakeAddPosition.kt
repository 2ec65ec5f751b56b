/*
 * Count transformer that passes the count and the typed quantity text through without any change.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerMakeAddPosition: (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // The same pair comes back, for example 5 and "7" stay 5 and "7".
        return count to inputQuantity
    }
}
