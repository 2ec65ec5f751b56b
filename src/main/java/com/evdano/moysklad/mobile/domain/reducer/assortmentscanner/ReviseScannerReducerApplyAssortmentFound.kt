/*
 * Count transformer that adds one to the count and drops any typed quantity text.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerApplyAssortmentFound: (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(count: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // BigDecimal inc adds ONE, so 2 becomes 3 and the text becomes null.
        return count.inc() to null
    }
}
