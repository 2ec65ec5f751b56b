/*
 * Builds request sale prices, dropping any price equal to the old price of its type so that
 * unchanged prices are not sent; a null list gives null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO
import com.evdano.moysklad.mobile.domain.model.common.Price

/**
 * Not an ideal mapper. Requires Old Data to query for price types. Old price is filtered out.
 */
class SalePricesToPricesTOMapper(private val mOld: List<Price>?) : UniFunction<List<Price>?, List<SalePricesItemTO>?> {
    override fun apply(prices: List<Price>?): List<SalePricesItemTO>? {
        if (prices == null) return null

        val priceTOs = ArrayList<SalePricesItemTO>()
        for (price in prices) {
            val mOldPrice = mOld?.firstOrNull{ it.priceType == price.priceType}
            // Compared with equals: if mOld holds [retail 100] and prices holds [retail 100,
            // wholesale 80], only wholesale is emitted; with no old match, mOldPrice is null and
            // the price is kept.
            if (price == mOldPrice) continue

            val priceTO = SalePricesItemTO(
                    priceType = price.priceType,
                    currency = CurrencyTO(meta = Id2MetaMapper().apply(price.currency?.id)),
                    value = price.value
            )
            priceTOs.add(priceTO)
        }
        return priceTOs
    }
}
