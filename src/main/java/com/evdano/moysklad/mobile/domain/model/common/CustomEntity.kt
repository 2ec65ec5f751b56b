/*
 * Represents a user-defined entity identified by id, with its name, description, code and two
 * UUIDs handled by AccountEntityBase.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

import java.util.UUID

class CustomEntity(
        var id: Id,
        name: String,
        description: String?,
        code: String?,
        entityUuid: UUID?,
        accountId: UUID?
) : AccountEntityBase(name, description, code, entityUuid, accountId), MsEntity {

    /**
     * Equal only when both the base fields and id match; hashCode uses id alone, which stays
     * consistent because equal objects share an id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomEntity) return false
        if (!super.equals(other)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
