/*
 * A script notification: the six shared fields pass straight to NotificationBaseTO, while
 * eventType and the linked entity are kept only here.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class NotificationScriptTO(
    meta:           MetaTO,
    id:             String,
    created:        String,
    read:           Boolean,
    title:          String ,
    description:    String,
    val eventType:  String,
    val entity:     NotificationScriptEntityTO
): NotificationBaseTO(meta, id, created, read, title, description)
