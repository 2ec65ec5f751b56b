/*
 * Contact person fields mapped by Gson to JSON keys of the same names; every field is nullable and
 * defaults to null, so any of them may be absent.
 */
package com.evdano.moysklad.mobile.data.api.dto.outputTO

import com.google.gson.annotations.SerializedName

data class ContactPersonSTO(
    @SerializedName("id") val id        : String? = null,
    @SerializedName("name") val name    : String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("position") val position: String? = null
    )
