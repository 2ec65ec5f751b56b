/*
 * Project entity whose equality requires the AccountEntityBase check plus a matching id, with
 * hashCode built from the base hash and the id.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.UUID

/**
 * A project that documents can be assigned to.
 */
class Project(
        val id: Id,
        name: String,
        description: String?,
        code: String?,
        entityUuid: UUID?,
        accountId: UUID?
) : AccountEntityBase(name, description, code, entityUuid, accountId), MsEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Project) return false
        if (!super.equals(other)) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Follows equals: base hash first, then id, each step multiplied by 31.
        result = 31 * result + id.hashCode()
        return result
    }
}
