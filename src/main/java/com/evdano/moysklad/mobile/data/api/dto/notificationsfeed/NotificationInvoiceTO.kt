/*
 * Invoice summary in a notification; sum and agentName are required, meta and paymentPlannedMoment
 * optional.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * As a data class, equality compares all four fields.
 */
data class NotificationInvoiceTO(
    val meta: MetaTO? = null,
    val paymentPlannedMoment: String? = null,
    val sum: String,
    val agentName: String
)
