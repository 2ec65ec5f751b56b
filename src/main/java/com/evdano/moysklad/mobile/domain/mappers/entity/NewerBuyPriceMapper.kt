/*
 * Builds a buy Price from a network price, with a fixed price-type label, and maps the currency
 * only when one is present.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.model.common.Price

import javax.inject.Inject

class NewerBuyPriceMapper @Inject constructor(private val currencyMapper: NewCurrencyMapper) {

    fun fromNetwork(buyPriceTO: PriceTO): Price {
        val buyPrice = Price()
        buyPrice.priceType = "Цена закупки"
        buyPrice.value = buyPriceTO.value
        // A missing currency leaves the field null rather than giving it a default.
        buyPrice.currency = buyPriceTO.currency?.let(currencyMapper::fromNetwork)
        return buyPrice
    }
}
