package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A contact person of a counterparty. Every parameter has a default, so absent keys stay null.
 */
data class NewContactpersonTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("position") val position: String? = null
)
