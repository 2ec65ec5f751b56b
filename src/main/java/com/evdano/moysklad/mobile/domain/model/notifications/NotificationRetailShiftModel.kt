/*
 * Represents a retail-shift notification carrying a required store and shift plus optional sales
 * and returns text. equals and hashCode consider only these four fields, so the header values do
 * not affect matching.
 */
package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

class NotificationRetailShiftModel(
    id: String,
    type: NotificationType,
    created: Date,
    read: Boolean,
    title: String,
    description: String,
    val retailStore: RetailStoreModel,
    val retailShift: RetailShiftModel,
    val sales: String? = null,
    val returns: String? = null,
) : NotificationModel(id, type, created, read, title, description) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRetailShiftModel) return false

        // Store and shift are compared through their own equals, so matching depends on how those
        // models define equality.
        if (retailStore != other.retailStore) return false
        if (retailShift != other.retailShift) return false
        if (sales != other.sales) return false
        if (returns != other.returns) return false

        return true
    }

    override fun hashCode(): Int {
        // Store and shift are non-null, so their hashes are taken without a null fallback.
        var result = retailStore.hashCode()
        result = 31 * result + retailShift.hashCode()
        result = 31 * result + (sales?.hashCode() ?: 0)
        result = 31 * result + (returns?.hashCode() ?: 0)
        return result
    }
}
