/*
 * Reference to a retail store: required meta, id and name.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * A plain class, so equality is by identity.
 */
class NotificationRetailStoreTO(
    val meta: MetaTO,
    val id: String,
    val name: String,
)
