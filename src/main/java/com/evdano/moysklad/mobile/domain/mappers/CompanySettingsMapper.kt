/*
 * Converts company settings from the network into the domain Settings, handing the currency and
 * each price type to their own mappers. A missing discount strategy becomes an empty string.
 * Settings without a currency throw IllegalStateException instead of being mapped.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.data.api.dto.CompanySettingsTO
import com.evdano.moysklad.mobile.domain.mappers.entity.CurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.PriceTypeMapper
import com.evdano.moysklad.mobile.domain.model.Settings

import io.reactivex.functions.Function

class CompanySettingsMapper : Function<CompanySettingsTO, Settings> {
    override fun apply(companySettingsTO: CompanySettingsTO): Settings {
        return Settings(
                discountStrategy = companySettingsTO.discountStrategy ?: "",
                companyCurrency = companySettingsTO.currency?.let(CurrencyMapper()::apply)
                        ?: error("Empty currency at settings"),
                priceTypes = companySettingsTO.priceTypes.map(PriceTypeMapper()::apply)
        )
    }
}
