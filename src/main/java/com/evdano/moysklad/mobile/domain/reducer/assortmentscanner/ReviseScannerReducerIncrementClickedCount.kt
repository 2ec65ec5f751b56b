/*
 * Count transformer that adds one to the count and clears typed quantity text, for example 4 to 5.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerIncrementClickedCount : (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // A scale-2 count such as 4.00 stays scale 2 and becomes 5.00.
        return count.inc() to null
    }
}
