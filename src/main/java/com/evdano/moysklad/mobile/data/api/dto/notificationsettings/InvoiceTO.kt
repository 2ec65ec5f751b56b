/*
 * Gson reads the invoice notification group's channel list and its enabled flag, which is stored
 * as isEnabled.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsettings

import com.google.gson.annotations.SerializedName

data class InvoiceTO(
    @SerializedName("channels") val channels: List<String>, @SerializedName("enabled") val isEnabled: Boolean
)
