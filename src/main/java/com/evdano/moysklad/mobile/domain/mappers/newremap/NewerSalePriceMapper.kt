/*
 * Builds a NewPrice from a network sale-price record, passing its currency and price type through
 * their own mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewSalePriceTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import javax.inject.Inject

class NewerSalePriceMapper @Inject constructor(private val currencyMapper: NewCurrencyMapper) {
    fun fromNetwork(t: NewSalePriceTO) = NewPrice().apply {
        value = t.value
        currency = currencyMapper.fromNetwork(t.currency)
        // A new PriceTypeMapper is made on every call; it has no fields, so nothing carries over
        // between calls.
        priceType = PriceTypeMapper().apply(t.priceType)
    }
}
