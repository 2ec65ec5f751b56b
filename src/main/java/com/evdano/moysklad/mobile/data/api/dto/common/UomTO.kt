package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A unit of measure. All keys are optional and stay null when absent.
 */
data class UomTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("code") val code: String? = null
)
