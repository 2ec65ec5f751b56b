/*
 * Product group with its path of parent groups. Its equality combines the AccountEntityBase check
 * with id and pathName, and hashCode folds in the same fields.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.UUID

/**
 * A product group. pathName is the path of its parent groups and may be null for a top-level
 * group.
 */
class ProductFolder(
        val id: Id,
        var pathName: String?,
        name: String,
        description: String? = null,
        code: String? = null,
        entityUuid: UUID? = null,
        accountId: UUID? = null
) : AccountEntityBase(name, description, code, entityUuid, accountId), MsEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFolder) return false
        // The base class check runs first, so the fields it compares must also match.
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (pathName != other.pathName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        // A null pathName hashes as 0, just as equals treats two nulls as equal.
        result = 31 * result + (pathName?.hashCode() ?: 0)
        return result
    }
}
