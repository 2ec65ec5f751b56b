/*
 * Order summary in a notification; sum and agentName are required, meta and deliveryPlannedMoment
 * optional.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * As a data class, equality compares all four fields.
 */
data class NotificationOrderTO(
    val meta: MetaTO? = null,
    val deliveryPlannedMoment: String? = null,
    val sum: String,
    val agentName: String
)
