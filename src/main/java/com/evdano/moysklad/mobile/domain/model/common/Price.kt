/*
 * Models a price amount in hundredths with its price type and currency, formats it for display and
 * converts it between currencies through their rates. valueString reads the company currency from
 * CurrentUser settings when the price has none of its own.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A price named by its price type. The amount is kept in hundredths; the no-argument constructor
 * leaves every field null.
 */
class Price() : MsEntity {
    var value: BigDecimal? = null
    var priceType: String? = null
    var currency: Currency? = null

    /**
     * Secondary constructor delegating to the empty one; priceType and currency default to null.
     */
    constructor(value: BigDecimal?, priceType: String? = null, currency: Currency? = null) : this() {
        this.value = value
        this.priceType = priceType
        this.currency = currency
    }

    /**
     * Recomputed on every read, so it follows later changes to the company currency.
     */
    val valueString: String get() {
        // Falls back to the company currency when the price has no named currency
        val privateCurrencyName: String = currency?.name?.takeIf { it.isNotEmpty() }
            ?: CurrentUser.settings?.companyCurrency?.name
            ?: ""

        // Turns hundredths into units, e.g. 12345 becomes 123.45.
        return StringFormatter.toFinancialString(value?.divide(BigDecimal(100))) + " " + privateCurrencyName
    }

    /**
     * Recalculates the amount into toCurrency through both rates. A missing or zero rate of either
     * currency counts as 1. A null value gives an empty price.
     */
    fun convertToCurrency(toCurrency: Currency): Price {
        val fromRate: BigDecimal = currency?.rate?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 } ?: BigDecimal.ONE
        val toRate: BigDecimal = toCurrency.rate?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 } ?: BigDecimal.ONE

        // Rounded to whole hundredths; e.g. 10000 at rate 2.5 gives 25000, and 333 at rate 1.5
        // gives 500, since 499.5 rounds up.
        val baseValue: BigDecimal = value?.multiply(fromRate)?.setScale(0, RoundingMode.HALF_UP) ?: return Price()
        // divide keeps baseValue's scale of 0, so the quotient is already whole; 100 at rate 1
        // into rate 3 gives 33.
        val converted = baseValue.divide(toRate, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_UP)
        return Price(converted, priceType, toCurrency)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        // value uses BigDecimal equals, so 100 and 100.00 differ; currency uses its own equals.
        if (value != other.value) return false
        if (priceType != other.priceType) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (priceType?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }
}
