/*
 * Notification feed item for a good whose count is too low, adding optional balances and a good
 * reference.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Both balances are strings, so comparing them needs parsing first; all three extras may be null.
 */
class NotificationGoodCountTooLowTO(
    meta: MetaTO,
    id: String,
    created: String,
    read: Boolean,
    title: String,
    description: String,
    val actualBalance: String? = null,
    val minimumBalance: String? = null,
    val good: NotificationGoodTO? = null
) :NotificationBaseTO(
    meta = meta,
    id = id,
    created = created,
    read = read,
    title = title,
    description = description
)
