/*
 * Maps the JSON keys mediaType, href and type to nullable strings that default to null, via Gson
 * annotations.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class MetaEmployeeTO(
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("type") val type: String? = null
)
