/*
 * Models an organization as a Counterparty with five mutable nullable fields that start as null
 * and are set after construction. The constructor passes identity, naming and code values straight
 * to Counterparty. Equality requires the same runtime class and Counterparty's own equality, then
 * compares the five fields one by one.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.impl

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IOrganization
import java.util.UUID

class Organization(id: Id,
                   name: String,
                   description: String?,
                   code: String?,
                   entityUuid: UUID?,
                   accountId: UUID?)
    : Counterparty(id, name, description, code, entityUuid, accountId), IOrganization {

    var isEgaisEnable: Boolean? = null
    var fsrarId: String? = null
    var payerVat: Boolean? = null
    var director: String? = null
    var chiefAccountant: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes must match exactly, an Organization never equals a plain
        // Counterparty, even when the data is the same.
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as Organization

        if (isEgaisEnable != other.isEgaisEnable) return false
        if (fsrarId != other.fsrarId) return false
        if (payerVat != other.payerVat) return false
        if (director != other.director) return false
        if (chiefAccountant != other.chiefAccountant) return false

        return true
    }

    /**
     * Folds the five fields in declaration order with multiplier 31, counting a null as 0, so
     * all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = isEgaisEnable?.hashCode() ?: 0
        result = 31 * result + (fsrarId?.hashCode() ?: 0)
        result = 31 * result + (payerVat?.hashCode() ?: 0)
        result = 31 * result + (director?.hashCode() ?: 0)
        result = 31 * result + (chiefAccountant?.hashCode() ?: 0)
        return result
    }
}
