/*
 * Maps a PriceTO into a NewPrice whose price type is built from a fixed label without an id,
 * copying the value and mapping the currency.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.mappers.entity.CurrencyMapper
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType

import io.reactivex.functions.Function

@Deprecated("use NewerBuyPricesMapper")
class NewBuyPriceMapper : Function<PriceTO, NewPrice> {
    override fun apply(t: PriceTO): NewPrice {
        return NewPrice().apply {
            priceType = PriceType.providePriceTypeWithoutId("\u0426\u0435\u043d\u0430 \u0437\u0430\u043a\u0443\u043f\u043a\u0438")
            value = t.value
            // Currency stays null when absent; otherwise a new CurrencyMapper is created on each
            // call.
            currency = t.currency?.let { CurrencyMapper().apply(it) }
        }
    }
}
