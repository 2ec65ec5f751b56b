/*
 * A bank account tied to a counterparty, read and written by Gson under the JSON keys shown. Every
 * field is nullable and defaults to null, so a partial object can be built with only the needed
 * values set.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO

/**
 * Deprecated in favour of NewAccountTO. Unlike AccountProperty, the bic key keeps the Kotlin name
 * bic here, and agent nests a whole CounterpartyTO.
 */
@Deprecated("use NewAccountTO")
data class AccountTO(
        @SerializedName("accountNumber")
        val accountNumber: String? = null,
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("isDefault")
        val isDefault: Boolean? = null,
        @SerializedName("agent")
        val agent: CounterpartyTO? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("version")
        val version: Int? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("bankName")
        val bankName: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("bankLocation")
        val bankLocation: String? = null,
        @SerializedName("correspondentAccount")
        val correspondentAccount: String? = null,
        @SerializedName("bic")
        val bic: String? = null
)
