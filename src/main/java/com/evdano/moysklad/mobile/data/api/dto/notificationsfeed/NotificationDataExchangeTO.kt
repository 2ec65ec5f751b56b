/*
 * Notification feed item for a data exchange task, with five optional text fields on top of the
 * shared ones.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Each extra field defaults to null independently, so readers must handle any subset being
 * missing, for example an errorMessage with no message.
 */
class NotificationDataExchangeTO(
    meta: MetaTO,
    id: String,
    created: String,
    read: Boolean,
    title: String,
    description: String,
    val message: String? = null,
    val errorMessage: String? = null,
    val createdDocumentName: String? = null,
    val taskType: String? = null,
    val taskState: String? = null
) : NotificationBaseTO(
        meta = meta,
        id = id,
        created = created,
        read = read,
        title = title,
        description = description
)
