/*
 * Count transformer that raises the count by one and discards any typed quantity text.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerIncrementClickedModifier : (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // Returning null for the text means the caller's stored input is cleared.
        return count.inc() to null
    }
}
