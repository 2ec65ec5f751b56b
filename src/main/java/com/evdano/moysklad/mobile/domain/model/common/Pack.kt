/*
 * Holds a product packing with value equality over id, unit and quantity.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal

/**
 * A packing of a product: a unit of measure and how many base units it holds. id is null for a
 * pack not yet saved.
 */
class Pack(
        var id: String?,
        var uom: Uom?,
        var qty: BigDecimal?
) : MsEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pack) return false

        if (id != other.id) return false
        if (uom != other.uom) return false
        // BigDecimal equals also compares scale, so a qty of 1 and a qty of 1.0 make different
        // packs.
        if (qty != other.qty) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, matching equals treating two nulls as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (uom?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        return result
    }
}
