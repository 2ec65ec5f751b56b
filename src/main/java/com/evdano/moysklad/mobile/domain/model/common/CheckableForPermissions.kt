/*
 * Requires mutable shared, group and owner properties and a nullable entity type from
 * implementers.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.EntityType

interface CheckableForPermissions {
    var shared: Boolean?
    var group: Group?
    var owner: Employee?

    fun getEntityType(): EntityType?
}
