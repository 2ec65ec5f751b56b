/*
 * Gson-mapped country record: each field is bound to its JSON key by @SerializedName and defaults
 * to null, so keys missing from a response leave that field null. Only description and version are
 * var and can be changed after parsing, and version is a BigDecimal, so decimal digits are kept
 * exactly.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

import java.math.BigDecimal

/**
 * The message marks this class as used for REMAP 1.1 and names NewCountryTO as the class to use,
 * so new code should not add uses of this one.
 */
@Deprecated(message = "Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2. Использовать NewCountryTO")
data class CountryTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("version")
        var version: BigDecimal? = null
)
