package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A bank account of a counterparty or organization. Every parameter has a default, so absent
 * keys stay null. The JSON key "bic" maps to bic.
 */
data class NewAccountTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("bankName") val bankName: String? = null,
    @SerializedName("bankLocation") val bankLocation: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("correspondentAccount") val correspondentAccount: String? = null
)
