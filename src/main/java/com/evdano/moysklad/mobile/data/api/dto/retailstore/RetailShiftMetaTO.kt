/*
 * Gson model of a meta reference. Every field is a nullable string that stays null when the JSON
 * lacks its key.
 */
package com.evdano.moysklad.mobile.data.api.dto.retailstore

import com.google.gson.annotations.SerializedName

data class RetailShiftMetaTO(
    @SerializedName("href") val href: String? = null,
    @SerializedName("metadataHref") val metadataHref: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("mediaType") val mediaType: String? = null
)
