/*
 * Adds agent, phone, position, email and externalCode to AccountEntityBase around a required id;
 * the entityId constructor argument becomes the inherited entityUuid.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.util.UUID

class ContactPerson(
    val id: Id,
    name: String,
    description: String?,
    code: String?,
    entityId: UUID?,
    accountId: UUID?
) : AccountEntityBase(name, description, code, entityId, accountId) {

    var agent: Counterparty? = null
    var phone: String? = null
    var position: String? = null
    var email: String? = null
    var externalCode: String? = null

    /**
     * The inherited comparison must pass first, then id, agent, phone, position and email must
     * match; externalCode is ignored, and agent equality is decided by Counterparty.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactPerson) return false
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (agent != other.agent) return false
        if (phone != other.phone) return false
        if (position != other.position) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Uses the same five fields as equals but no inherited ones; equal contacts still hash alike
     * because those five fields match.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (agent?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactPerson(id=$id, agent=$agent, phone=$phone, position=$position, email=$email)"
    }

}
