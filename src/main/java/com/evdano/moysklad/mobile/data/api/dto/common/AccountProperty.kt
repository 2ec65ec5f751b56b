/*
 * Bank details of an account, read from JSON by Gson; each field is nullable, so a missing key
 * leaves it null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * The JSON key bic is read into the Kotlin property bik.
 */
data class AccountProperty(
        @SerializedName("bankName")
        val bankName: String?,
        @SerializedName("bankLocation")
        val bankLocation: String?,
        @SerializedName("correspondentAccount")
        val correspondentAccount: String?,
        @SerializedName("bic")
        val bik: String?
)
