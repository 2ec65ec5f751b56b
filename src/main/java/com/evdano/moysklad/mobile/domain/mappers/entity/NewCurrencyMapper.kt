/*
 * Maps a network currency to the domain Currency and normalises its exchange rate, so that direct
 * and indirect quotes come out in the same form. The result is divided to 20 decimal places with
 * HALF_UP rounding.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Currency

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class NewCurrencyMapper @Inject constructor(
    private val metaMapper: NewMetaMapper
) {

    fun fromNetwork(currency: CurrencyTO): Currency {

        return Currency (
            id        = currency.meta?.let{ metaMapper.fromNetwork(it) },
            rate        = when {
                // A null indirect flag counts as direct, and the rate is divided by multiplicity,
                // e.g. rate 75, multiplicity 100 gives 0.75.
                currency.indirect != true && currency.rate != null ->
                    currency.rate!!.divide(currency.multiplicity, 20, RoundingMode.HALF_UP)
                // Indirect quote: the inverse of the rate is scaled by multiplicity, e.g. rate 4,
                // multiplicity 10 gives 0.25 × 10 = 2.5. Without any rate the result falls back to
                // one.
                currency.rate != null ->
                    BigDecimal.ONE.divide(currency.rate!!, 20, RoundingMode.HALF_UP).multiply(currency.multiplicity)
                else -> BigDecimal.ONE
            },
            name        = currency.name,
            description    = null,
            code     = currency.code,
            isDefault   = currency.isDefault
        )
    }
}
