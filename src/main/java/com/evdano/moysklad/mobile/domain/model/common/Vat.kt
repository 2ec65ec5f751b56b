/*
 * VAT rate with a display name; equals compares the number by value, and hashCode strips trailing
 * zeros so equal rates hash alike.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal

/**
 * A VAT rate in percent with the name shown for it (empty for a custom rate).
 */
class Vat(
        val name: String,
        val value: BigDecimal
) : MsEntity {

    /**
     * Rates compare by numeric value, so 10 and 10.0 are the same rate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vat) return false

        return name == other.name && value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Without stripTrailingZeros, 10 and 10.0 would be equal yet hash differently.
        result = 31 * result + value.stripTrailingZeros().hashCode()
        return result
    }
}
