/*
 * Gson-mapped pairing of a currency with an amount; both are nullable, so missing JSON fields
 * leave them null.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO

import java.math.BigDecimal

data class BundleOverheadTO(
        @SerializedName("currency")
        val currency: CurrencyTO? = null,

        @SerializedName("value")
        val value: BigDecimal? = null
)
