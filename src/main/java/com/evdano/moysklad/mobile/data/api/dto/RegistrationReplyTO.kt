/*
 * Gson-mapped pair of uid and password strings, both declared non-null with no defaults.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName

data class RegistrationReplyTO(
        @SerializedName("uid") val uid: String,
        @SerializedName("password") val password: String
)
