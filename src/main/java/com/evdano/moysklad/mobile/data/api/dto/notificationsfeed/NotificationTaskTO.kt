/*
 * A task notification: the six shared fields go to NotificationBaseTO, while performedBy, task and
 * noteContent default to null, so a caller may leave them out and readers must handle null.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class NotificationTaskTO(
    meta:               MetaTO,
    id:                 String,
    created:            String,
    read:               Boolean,
    title:              String ,
    description:        String,
    val performedBy:    NotificationsPerformedByTO? = null,
    val task:           NotificationsTaskParamsTO? = null,
    val noteContent:    String? = null
): NotificationBaseTO(meta, id, created, read, title, description)
