/*
 * Represents a task notification: the common header plus a required task, an optional performer
 * and optional note text. equals and hashCode compare only these three values, not the inherited
 * header.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationTaskModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val performedBy: PerformedByModel? = null,
    val task: TaskModel,
    val noteContent: String? = null
) : NotificationModel(id, type, created, read, title, description) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTaskModel) return false

        if (performedBy != other.performedBy) return false
        if (task != other.task) return false
        if (noteContent != other.noteContent) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing performer contributes 0, so the result reduces to 31 times the task hash plus
        // the note hash.
        var result = performedBy?.hashCode() ?: 0
        result = 31 * result + task.hashCode()
        result = 31 * result + (noteContent?.hashCode() ?: 0)
        return result
    }
}
