/*
 * Gson reads one characteristic entry by its JSON keys. Each field but required is nullable.
 * Because every constructor parameter has a default, a missing required key reads as false.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class CharacteristicsItemTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("required")
        val required: Boolean = false
)
