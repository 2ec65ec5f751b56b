/*
 * State entity that adds id, color and state type to the named base and turns the server color
 * into a drawable ARGB value. Equality covers the base fields and all three of these.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.UUID

/**
 * A state (status) of a document, counterparty or task. color is the server's RGB integer; stateType
 * is Regular, Successful or Unsuccessful.
 */
class State(
        var id: Id,
        var color: Int,
        var stateType: String,
        name: String?,
        var entityUuid: UUID? = null,
        var accountId: UUID? = null
) : EntityBase(name), MsEntity {

    /** The color as an ARGB integer with full alpha, ready for drawing. */
    val maskedColor: Int
        get() = color or -0x1000000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false
        // Runs EntityBase.equals first; entityUuid and accountId are left out of both equals and
        // hashCode.
        if (!super.equals(other)) return false

        if (id != other.id) return false
        if (color != other.color) return false
        if (stateType != other.stateType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        // color is an Int, so it is added directly without calling hashCode.
        result = 31 * result + color
        result = 31 * result + stateType.hashCode()
        return result
    }
}
