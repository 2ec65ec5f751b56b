/*
 * Extends EntityBase with nullable entity and account UUIDs and mutable group, owner and shared
 * fields.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable
import java.util.UUID

abstract class AccountEntityBase(
    name: String,
    description: String?,
    code: String?,
    var entityUuid: UUID?,
    var accountId: UUID?
) : EntityBase(name, description, code), Serializable {
    var group: Id? = null
    var owner: Id? = null
    var shared: Boolean? = null


    /**
     * The result is exactly super.equals, so group, owner, shared and both UUIDs never affect it.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false

        return true
    }

    override fun toString(): String {
        return "AccountEntityBase(group=$group, owner=$owner, shared=$shared, entityUuid=$entityUuid, accountId=$accountId)"
    }

}
