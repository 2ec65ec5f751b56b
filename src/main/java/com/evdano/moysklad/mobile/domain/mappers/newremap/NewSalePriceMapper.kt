/*
 * Converts a sale price transfer object into a NewPrice by copying its value and converting its
 * currency and price type. Marked deprecated in favour of NewerSalePriceMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewSalePriceTO
import com.evdano.moysklad.mobile.domain.mappers.entity.CurrencyMapper
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice

import io.reactivex.functions.Function

@Deprecated("use NewerSalePriceMapper")
class NewSalePriceMapper : Function<NewSalePriceTO, NewPrice> {
    override fun apply(t: NewSalePriceTO): NewPrice {
        val price = NewPrice()
        price.value = t.value
        // Each call creates new currency and price-type mappers instead of reusing them.
        price.currency = CurrencyMapper().apply(t.currency)
        price.priceType = PriceTypeMapper().apply(t.priceType)
        return price
    }
}
