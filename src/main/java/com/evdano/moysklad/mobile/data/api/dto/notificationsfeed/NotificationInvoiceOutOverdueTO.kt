/*
 * Notification feed item pointing at an invoice, whose summary is optional.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * A null invoice means no summary was given; the shared fields are still required.
 */
class NotificationInvoiceOutOverdueTO(
    meta: MetaTO,
    id: String,
    created: String,
    read: Boolean,
    title: String,
    description: String,
    val invoice: NotificationInvoiceTO? = null
) :NotificationBaseTO(
    meta = meta,
    id = id,
    created = created,
    read = read,
    title = title,
    description = description
)
