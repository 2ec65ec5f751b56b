/*
 * Store (warehouse) entity with an address and parent path, whose equality and hash combine the
 * AccountEntityBase result with id, address and pathName.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.UUID

/**
 * A store (warehouse). pathName is the path of its parent stores.
 */
class Store(
        val id: Id,
        var address: String?,
        var pathName: String?,
        name: String,
        description: String?,
        code: String?,
        entityUuid: UUID?,
        accountId: UUID?
) : AccountEntityBase(name, description, code, entityUuid, accountId), MsEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false
        // Base check first, then the store's own fields; any mismatch ends the comparison.
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (address != other.address) return false
        if (pathName != other.pathName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        // Nullable address and pathName hash as 0 when null, keeping the hashes of equal stores
        // equal.
        result = 31 * result + (pathName?.hashCode() ?: 0)
        return result
    }
}
