package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A sale price type as listed in the entity metadata. All keys are optional and stay null when
 * absent.
 */
data class PriceTypeTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null
)
