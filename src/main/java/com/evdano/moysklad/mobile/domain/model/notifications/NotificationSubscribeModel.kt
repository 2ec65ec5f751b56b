package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

/**
 * A subscription or its terms expired; it carries only the base fields.
 */
class NotificationSubscribeModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String
) : NotificationModel(id, type, created, read, title, description)
