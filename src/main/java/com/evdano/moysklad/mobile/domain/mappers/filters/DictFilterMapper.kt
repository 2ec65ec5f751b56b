/*
 * Turns a dictionary filter into a query fragment made of "jsonName, equalSymbol, refValue;"
 * entries, one for each selected payload. When nothing is selected for a money document,
 * assortment or counterparty type filter, it builds payloads for every type that the matching
 * Supported provider returns, so an empty choice becomes a list of all those types. Other filter
 * types with an empty selection give an empty string.
 */
package com.evdano.moysklad.mobile.domain.mappers.filters

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.MultiSelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.PayLoad
import com.evdano.moysklad.mobile.domain.providers.SupportedAssortmentTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedCounterpartyTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedMonetaryDocTypes

/**
 * equalSymbol is supplied by the caller, so one mapper can emit equality or another operator; with
 * "=" and refValue "x" an entry reads "<jsonName>=x;".
 */
class DictFilterMapper(
    private val equalSymbol: String
) : UniFunction<DictFilter, String> {

    override fun apply(filter: DictFilter): String {
        val stringBuilder = StringBuilder()

        // An empty selection means "all supported types" for the type filters
        val values: List<PayLoad> = if (filter.value.isEmpty()) {
            when (filter.filterType) {
                FilterType.MONEY_DOCUMENT_TYPE -> {
                    SupportedMonetaryDocTypes.getEntityTypes().map {
                        // A type with no full name gets an empty display name instead of null.
                        MultiSelectPayLoad(it.toString(), SupportedMonetaryDocTypes.getFullNameForType(it) ?: "", filter.entityType)
                    }
                }
                FilterType.ASSORTMENT_TYPE -> {
                    // The set of supported assortment types depends on the filter's document type.
                    SupportedAssortmentTypes.getEntityTypes(filter.documentType).map {
                        MultiSelectPayLoad(it.toString(), SupportedAssortmentTypes.getFullNameForType(it) ?: "", filter.entityType)
                    }
                }
                FilterType.COUNTERPARTY_TYPE -> {
                    SupportedCounterpartyTypes.getEntityTypes().map {
                        MultiSelectPayLoad(it.toString(), SupportedCounterpartyTypes.getFullNameForType(it) ?: "", filter.entityType)
                    }
                }
                else -> filter.value
            }
        } else {
            filter.value
        }

        // Payloads with an empty refValue produce nothing; every emitted entry ends with ";", so
        // the result carries a trailing separator whenever it is non-empty.
        values.forEach { obj ->
            if (obj.refValue.isNotEmpty()) {
                stringBuilder
                        .append(filter.filterType.jsonName)
                        .append(equalSymbol)
                        .append(obj.refValue)
                        .append(";")
            }
        }

        return stringBuilder.toString()
    }
}
