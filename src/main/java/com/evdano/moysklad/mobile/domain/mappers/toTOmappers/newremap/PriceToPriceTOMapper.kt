/*
 * Converts a domain price to its API form: it keeps the value and maps the currency through
 * CurrencyToCurrencyTOMapper, and a missing currency stays null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.model.common.Price
import io.reactivex.functions.Function

class PriceToPriceTOMapper : Function<Price, PriceTO> {
    override fun apply(t: Price): PriceTO {
        val currency = t.currency?.let {
            CurrencyToCurrencyTOMapper().apply(it)
        }
        val value = t.value
        return PriceTO(currency, value)
    }
}
