/*
 * Represents a notification raised by a script event, pairing the common header with an event type
 * and an entity. Both are required, and equality and hashing consider only these two.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import com.evdano.moysklad.mobile.domain.model.ScriptEventType
import java.util.Date

class NotificationScriptModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val eventType: ScriptEventType,
    val entity: ScriptEntityModel
) : NotificationModel(id, type, created, read, title, description) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationScriptModel) return false

        if (eventType != other.eventType) return false
        if (entity != other.entity) return false

        return true
    }

    /**
     * The hash works out to 31 times the event type hash plus the entity hash.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + entity.hashCode()
        return result
    }
}
