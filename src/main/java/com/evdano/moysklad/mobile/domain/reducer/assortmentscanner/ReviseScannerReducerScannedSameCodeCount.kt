/*
 * Count transformer that adds one to the count and clears typed quantity text, for example 9 to
 * 10.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerScannedSameCodeCount : (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // The result pairs the raised count with null text.
        return count.inc() to null
    }
}
