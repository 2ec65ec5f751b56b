/*
 * Retail shift summary; open and closed are required strings, and proceed may be null.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * As a data class, two shifts are equal only when all six fields match.
 */
data class NotificationRetailShiftTO(
    val meta: MetaTO,
    val id: String,
    val name: String,
    val open: String,
    val closed: String,
    val proceed: String? = null
)
