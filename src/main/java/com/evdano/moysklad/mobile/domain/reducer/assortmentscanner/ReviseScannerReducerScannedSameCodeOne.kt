/*
 * Count transformer that resets the count to exactly one and clears any typed quantity text.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal object ReviseScannerReducerScannedSameCodeOne : (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    override fun invoke(unused: BigDecimal, inputQuantity: String?): Pair<BigDecimal, String?> {
        // The incoming count is ignored, so 7 or 0 both become 1.
        return BigDecimal.ONE to null
    }
}
