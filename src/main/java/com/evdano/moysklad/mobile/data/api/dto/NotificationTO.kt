/*
 * Carries one notification as Gson reads it from JSON, keeping the notification payload as an
 * unparsed string.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName

data class NotificationTO(
    val accountId: String?,
    val id: String?,
    @SerializedName("notification")
    val notificationJson: String?,
    val notificationType: String,
    val readed: Boolean,
    val updated: String?
)
