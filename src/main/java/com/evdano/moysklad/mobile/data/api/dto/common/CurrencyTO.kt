/*
 * Holds one currency as Gson reads it from JSON: rate, multiplicity, codes, metadata and nested
 * minor and major unit descriptions.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so absent JSON fields stay null, except the key default, bound to
 * isDefault, which falls back to false.
 */
data class CurrencyTO(
    @SerializedName("multiplicity") val multiplicity: BigDecimal? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("indirect") val indirect: Boolean? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("rateUpdateType") val rateUpdateType: String? = null,
    @SerializedName("default") val isDefault: Boolean = false,
    @SerializedName("system") val system: Boolean? = null,
    @SerializedName("rate") val rate: BigDecimal? = null,
    @SerializedName("isoCode") val isoCode: String? = null,
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("minorUnit") val minorUnit: CurrencyUnitsTO? = null,
    @SerializedName("majorUnit") val majorUnit: CurrencyUnitsTO? = null
)
