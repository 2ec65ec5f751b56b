/*
 * Gson-mapped sale price entry: a price type given as a plain string, its currency, and the amount
 * as BigDecimal, which keeps decimal values exact.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SalePricesItemTO (
        @SerializedName("priceType")
        val priceType: String? = null,
        @SerializedName("currency")
        val currency: CurrencyTO? = null,
        @SerializedName("value")
        val value: BigDecimal? = null
)
