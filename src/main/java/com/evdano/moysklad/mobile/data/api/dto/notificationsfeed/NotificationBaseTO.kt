/*
 * Common shape of a notification feed item: six required fields that every subtype here passes up
 * unchanged.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

sealed class NotificationBaseTO(
    val meta: MetaTO,
    val id: String,
    val created: String,
    val read: Boolean,
    val title: String,
    val description: String
)
