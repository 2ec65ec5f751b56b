/*
 * Models a currency with an exchange rate and a default flag, added on top of the name,
 * description and code kept by EntityBase.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

import java.math.BigDecimal

class Currency(
        id: Id?,
        var rate: BigDecimal,
        name: String?,
        description: String?,
        code: String?,
        val isDefault: Boolean
) : EntityBase(name, description, code), MsEntity {

    var id: Id? = null
    init {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Currency) return false

        // compareTo ignores BigDecimal scale, so rates 1.0 and 1.00 count as equal; isDefault
        // plays no part in equality.
        return id == other.id &&
                rate.compareTo(other.rate) == 0 &&
                super.equals(other)
    }
}
