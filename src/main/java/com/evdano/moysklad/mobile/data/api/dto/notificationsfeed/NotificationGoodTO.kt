/*
 * Reference to a good inside a notification: a required meta plus an optional id and name.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class NotificationGoodTO(
    val meta: MetaTO,
    val id: String? = null,
    val name: String? = null
)
