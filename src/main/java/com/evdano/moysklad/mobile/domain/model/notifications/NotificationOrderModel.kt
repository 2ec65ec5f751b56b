/*
 * Represents an order notification: the common header plus an optional order id, planned delivery
 * moment, sum and counterparty name. It mirrors the invoice model field for field, and in the same
 * way bases equals and hashCode only on these four optional values.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationOrderModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val orderId: String? = null,
    val orderDeliveryPlannedMoment: Date? = null,
    val orderSum: String? = null,
    val orderAgentName: String? = null
) : NotificationModel(id, type, created, read, title, description) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationOrderModel) return false

        if (orderId != other.orderId) return false
        if (orderDeliveryPlannedMoment != other.orderDeliveryPlannedMoment) return false
        if (orderSum != other.orderSum) return false
        if (orderAgentName != other.orderAgentName) return false

        return true
    }

    /**
     * Fields are folded left to right as result = 31 * result + field hash, with null counting as
     * 0. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (orderDeliveryPlannedMoment?.hashCode() ?: 0)
        result = 31 * result + (orderSum?.hashCode() ?: 0)
        result = 31 * result + (orderAgentName?.hashCode() ?: 0)
        return result
    }
}
