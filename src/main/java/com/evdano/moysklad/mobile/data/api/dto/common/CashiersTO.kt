/*
 * Gson reads one cashier entry into this class; egaisEnabled stays a String rather than a Boolean,
 * and any field may be null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class CashiersTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("egaisEnabled")
        val egaisEnabled: String? = null,
        @SerializedName("frNumber")
        val frNumber: String? = null
)
