/*
 * A notification with no fields of its own; all six constructor arguments go unchanged to
 * NotificationBaseTO, so only its class sets it apart.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class NotificationSubscribeExpiredTO (
    meta:            MetaTO,
    id:              String,
    created:         String,
    read:            Boolean,
    title:           String,
    description:     String
) : NotificationBaseTO (meta, id, created, read, title, description)
