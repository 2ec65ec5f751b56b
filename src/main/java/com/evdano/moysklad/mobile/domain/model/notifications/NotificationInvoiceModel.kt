/*
 * Represents an invoice notification: the common header plus an optional invoice id, planned
 * payment moment, sum and counterparty name. Matching in equals and hashCode rests on these four
 * values alone. The inherited id, type, created, read, title and description are ignored.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationInvoiceModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val invoiceId: String? = null,
    val invoicePaymentPlannedMoment: Date? = null,
    val invoiceSum: String? = null,
    val invoiceAgentName: String? = null
) : NotificationModel(id, type, created, read, title, description) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationInvoiceModel) return false

        if (invoiceId != other.invoiceId) return false
        // Date equality compares millisecond instants, so two distinct Date objects for the same
        // moment match.
        if (invoicePaymentPlannedMoment != other.invoicePaymentPlannedMoment) return false
        if (invoiceSum != other.invoiceSum) return false
        if (invoiceAgentName != other.invoiceAgentName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoiceId?.hashCode() ?: 0
        result = 31 * result + (invoicePaymentPlannedMoment?.hashCode() ?: 0)
        result = 31 * result + (invoiceSum?.hashCode() ?: 0)
        result = 31 * result + (invoiceAgentName?.hashCode() ?: 0)
        return result
    }
}
