/*
 * A notification with no extra fields; its six arguments pass unchanged to NotificationBaseTO, so
 * only its class type tells it apart.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class NotificationUnknownTO(
    meta:           MetaTO,
    id:             String,
    created:        String,
    read:           Boolean,
    title:          String,
    description:    String
): NotificationBaseTO(meta, id, created, read, title, description)
