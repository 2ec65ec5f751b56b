/*
 * Carries a data-exchange notification: the shared header from NotificationModel plus optional
 * message, document name and task fields. equals and hashCode use only these four extra fields, in
 * the same order in both methods, so the two methods always agree.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationDataExchangeModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val message: String? = null,
    val createdDocumentName: String? = null,
    val taskType: String? = null,
    val taskState: String? = null
) : NotificationModel(id, type, created, read, title, description) {

    /**
     * The inherited fields such as id and created are not compared, so two instances whose four
     * extra fields match are equal even if their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDataExchangeModel) return false

        if (message != other.message) return false
        if (createdDocumentName != other.createdDocumentName) return false
        if (taskType != other.taskType) return false
        if (taskState != other.taskState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (createdDocumentName?.hashCode() ?: 0)
        result = 31 * result + (taskType?.hashCode() ?: 0)
        result = 31 * result + (taskState?.hashCode() ?: 0)
        return result
    }
}
