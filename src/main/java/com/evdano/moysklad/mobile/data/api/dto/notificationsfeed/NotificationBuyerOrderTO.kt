/*
 * Notification feed item for a buyer order, adding an optional order summary to the shared fields.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * The order field defaults to null, so an item can be built without any order summary.
 */
class NotificationBuyerOrderTO(
    meta: MetaTO,
    id: String,
    created: String,
    read: Boolean,
    title: String,
    description: String,
    val order: NotificationOrderTO? = null
) :NotificationBaseTO(
    meta = meta,
    id = id,
    created = created,
    read = read,
    title = title,
    description = description
)
