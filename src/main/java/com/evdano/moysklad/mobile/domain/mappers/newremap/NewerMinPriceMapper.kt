/*
 * Turns a network minimum-price record into a domain Price, delegating the nested currency to the
 * injected currency mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.model.common.Price
import javax.inject.Inject

class NewerMinPriceMapper @Inject constructor(private val currencyMapper: NewCurrencyMapper) {
    fun fromNetwork(t: PriceTO): Price {
        val price = Price()
        price.value = t.value
        // A null currency stays null and is never passed to the currency mapper.
        price.currency = t.currency?.let(currencyMapper::fromNetwork)
        price.priceType = "Минимальная"
        return price
    }
}
