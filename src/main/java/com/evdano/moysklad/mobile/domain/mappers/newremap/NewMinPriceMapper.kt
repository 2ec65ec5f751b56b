/*
 * Builds a Price from a price transfer object, copying the value and mapping the currency when
 * present.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.mappers.entity.CurrencyMapper
import com.evdano.moysklad.mobile.domain.model.common.Price
import io.reactivex.functions.Function

@Deprecated("use NewerMinPriceMapper")
class NewMinPriceMapper : Function<PriceTO, Price> {
    override fun apply(t: PriceTO): Price {
        val minPrice = Price()
        minPrice.value = t.value
        minPrice.currency = t.currency?.let { CurrencyMapper().apply(it) }
        // The price type is always this fixed label, whatever the input holds.
        minPrice.priceType = "\u041c\u0438\u043d\u0438\u043c\u0430\u043b\u044c\u043d\u0430\u044f"
        return minPrice
    }
}
