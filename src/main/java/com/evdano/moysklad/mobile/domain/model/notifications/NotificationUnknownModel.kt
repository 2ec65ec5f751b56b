package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

/**
 * A notification of a kind the app does not know; only the base fields are kept.
 */
class NotificationUnknownModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String
) : NotificationModel(id, type, created, read, title, description)
