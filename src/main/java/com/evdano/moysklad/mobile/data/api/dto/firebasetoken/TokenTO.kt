/*
 * Gson-mapped device token body. Both fields are nullable, and fcmToken uses the JSON key "token".
 */
package com.evdano.moysklad.mobile.data.api.dto.firebasetoken

import com.google.gson.annotations.SerializedName

data class TokenTO(
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("token")
    val fcmToken: String? = null
)
