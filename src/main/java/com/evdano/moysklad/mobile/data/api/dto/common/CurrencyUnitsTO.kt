/*
 * Carries a currency unit's text forms and gender as optional strings, used by CurrencyTO for its
 * minor and major units.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class CurrencyUnitsTO(
    @SerializedName("s5") val s5: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("s1") val s1: String? = null,
    @SerializedName("s2") val s2: String? = null,
)
