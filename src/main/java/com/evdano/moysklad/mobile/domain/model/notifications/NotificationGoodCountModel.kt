/*
 * Holds a stock-balance notification: the common header plus optional balance, name, good and href
 * strings. equals and hashCode both look only at these six fields and never at the inherited
 * header, so they agree on which instances match.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationGoodCountModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val actualBalance: String? = null,
    val minimumBalance: String? = null,
    val name: String? = null,
    val goodId: String? = null,
    val goodType: String? = null,
    val href: String? = null
) : NotificationModel(id, type, created, read, title, description) {

    /**
     * Balances are compared as strings, so "5" and "5.0" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationGoodCountModel) return false

        if (actualBalance != other.actualBalance) return false
        if (minimumBalance != other.minimumBalance) return false
        if (name != other.name) return false
        if (goodId != other.goodId) return false
        if (goodType != other.goodType) return false
        if (href != other.href) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiply by 31. With only name set, to a value whose
     * hash is h, the result is h times 31 cubed, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = actualBalance?.hashCode() ?: 0
        result = 31 * result + (minimumBalance?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (goodId?.hashCode() ?: 0)
        result = 31 * result + (goodType?.hashCode() ?: 0)
        result = 31 * result + (href?.hashCode() ?: 0)
        return result
    }
}
