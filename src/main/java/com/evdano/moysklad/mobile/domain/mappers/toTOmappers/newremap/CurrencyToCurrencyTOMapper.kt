/*
 * Builds the API currency object from a domain currency: it copies name, rate, code and the
 * default flag, and turns the id into meta through Id2MetaMapper. PriceToPriceTOMapper uses it for
 * each nested currency.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Currency
import io.reactivex.functions.Function

class CurrencyToCurrencyTOMapper : Function<Currency, CurrencyTO> {
    override fun apply(t: Currency): CurrencyTO {
        val meta = Id2MetaMapper().apply(t.id)
        val rate = t.rate
        val name = t.name
        val code = t.code
        val isDefault = t.isDefault
        return CurrencyTO(
                name = name,
                rate = rate,
                isDefault = isDefault,
                code = code,
                meta = meta)
    }
}
