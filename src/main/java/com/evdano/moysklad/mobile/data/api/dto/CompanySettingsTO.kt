/*
 * Carries company-wide settings: an optional meta, discount strategy and currency, plus five
 * boolean flags and a list of price types.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPriceTypeTO

/**
 * The three nullable fields default to null, but the booleans and priceTypes have no defaults, so
 * every constructor call must supply them.
 */
data class CompanySettingsTO(

        val meta: MetaTO? = null,
        val discountStrategy: String? = null,
        val currency: CurrencyTO? = null,

        val globalOperationNumbering: Boolean,
        val checkShippingStock: Boolean,
        val checkMinPrice: Boolean,
        val useRecycleBin: Boolean,
        val useCompanyAddress: Boolean,
        val priceTypes: List<NewPriceTypeTO>
)
