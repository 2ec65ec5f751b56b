/*
 * Gson maps the task group's channels, and its enabled key onto isEnabled.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsettings

import com.google.gson.annotations.SerializedName

data class TaskTO(
    @SerializedName("channels") val channels: List<String>, @SerializedName("enabled") val isEnabled: Boolean
)
