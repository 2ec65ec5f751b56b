/*
 * Transformer holding a quantity and text fixed at construction and returning those regardless of
 * what it is called with.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import java.math.BigDecimal

internal class ReviseScannerReducerQuantityEdited(private val quantity: BigDecimal, private val inputQuantity: String?): (BigDecimal, String?) -> Pair<BigDecimal, String?> {
    /**
     * Both arguments are ignored, so the result depends only on the constructor values.
     */
    override fun invoke(unused: BigDecimal, unusedInput: String?): Pair<BigDecimal, String?> {
        return Pair(quantity, inputQuantity)
    }
}
