/*
 * Derives the operation currency and its effective exchange rate from a rate DTO, preferring an
 * explicit rate value and otherwise computing one from the currency's own rate and multiplicity.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Currency

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class NewOperationCurrencyMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(rate: RateTO): Currency? {
        // With no currency there is nothing to build, so the result is null.
        val currencyTO = rate.currency ?: return null
        // The id stays null when the currency has no meta.
        val id = currencyTO.meta?.run { metaMapper.fromNetwork(this) }
        // Direct quote (`indirect` null or false): rate divided by multiplicity at 20 decimal
        // places, HALF_UP. For example, rate 30 and multiplicity 10 give 3.
        val realRate = if (rate.value == null && currencyTO.rate != null && (currencyTO.indirect == null || currencyTO.indirect != true)) {
            currencyTO.rate.divide(currencyTO.multiplicity, 20, RoundingMode.HALF_UP)
        } else if (rate.value == null && currencyTO.rate != null) {
            // Indirect quote: the reciprocal of the rate, divided by multiplicity. For example,
            // rate 4 and multiplicity 1 give 0.25. A zero rate or multiplicity makes
            // `BigDecimal.divide` throw `ArithmeticException`.
            BigDecimal.ONE.divide(currencyTO.rate, 20, RoundingMode.HALF_UP).divide(currencyTO.multiplicity, 20, RoundingMode.HALF_UP)
        } else {
            // Used whenever rate.value is set or the currency has no rate. The rate is then rate.value, or 1 when it is null.
            rate.value ?: BigDecimal.ONE
        }
        return Currency(id, realRate, currencyTO.name, null, currencyTO.code, currencyTO.isDefault)
    }
}
