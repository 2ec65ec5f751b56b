/*
 * channels has no SerializedName, so Gson matches it by the property name.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsettings

import com.google.gson.annotations.SerializedName

data class ScriptsTO(
    val channels: List<String>,
    @SerializedName("enabled") val isEnabled: Boolean
)
