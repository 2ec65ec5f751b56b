/*
 * Notification feed item for retail trade, linking a store and a shift and adding optional sales
 * and returns strings.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Unlike the other subtypes here, whose nested objects are nullable, its store and shift are
 * required, so both must be present to build one.
 */
class NotificationRetailTradeTO(
    meta: MetaTO,
    id: String,
    created: String,
    read: Boolean,
    title: String,
    description: String,
    val retailStore: NotificationRetailStoreTO,
    val retailShift: NotificationRetailShiftTO,
    val sales: String? = null,
    val returns: String? = null
) :NotificationBaseTO(
    meta = meta,
    id = id,
    created = created,
    read = read,
    title = title,
    description = description
)
