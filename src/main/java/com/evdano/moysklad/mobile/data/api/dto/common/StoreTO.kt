package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A store. Outgoing references carry only meta; every parameter has a default, so absent keys stay
 * null and Gson omits them when writing.
 */
data class StoreTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("pathName") val pathName: String? = null
)
