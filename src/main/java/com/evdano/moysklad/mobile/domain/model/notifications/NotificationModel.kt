/*
 * Sealed base holding the header that every notification subclass shares. Its subclasses must be
 * declared in the same package and module.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

sealed class NotificationModel (
    val id: String,
    val type: NotificationType,
    val created: Date,
    val read: Boolean,
    val title: String,
    val description: String
)
