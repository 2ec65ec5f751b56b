/*
 * Holds a price amount with its price type and currency, formats it for display and converts it
 * between currencies by rate. valueString divides the stored amount by 100 and appends a currency
 * name, falling back to the company currency from CurrentUser settings. convertToCurrency
 * multiplies by the source rate, divides by the target rate and rounds to a whole stored amount.
 * Equality and hashing cover all three fields.
 */
package com.evdano.moysklad.mobile.domain.model.newremap

import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Currency
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The empty constructor leaves every field null; convertToCurrency returns such an instance when
 * there is no amount.
 */
class NewPrice() : MsEntity {
    var value: BigDecimal? = null
    var priceType: PriceType? = null
    var currency: Currency? = null

    constructor(value: BigDecimal, priceType: PriceType?, currency: Currency?) : this() {
        this.value = value
        this.priceType = priceType
        this.currency = currency
    }

    val valueString: String get() {
        // Falls back to the company currency when the price has no named currency
        val privateCurrencyName: String = currency?.name?.takeIf { it.isNotEmpty() }
            ?: CurrentUser.getSettings()?.companyCurrency?.name
            ?: ""

        // Dividing by 100 always terminates, so no rounding mode is needed; for example, 12345
        // becomes 123.45.
        val formattedValue = value?.divide(BigDecimal(100))
        // A null amount is still passed to toFinancialString, and the currency name is appended
        // after a space in both cases.
        val formattedCurrency = formattedValue.let { financialString ->
            if (financialString == null) {
                StringFormatter.toFinancialString(null)
            } else {
                StringFormatter.toFinancialString(financialString)
            }
        } + " " + privateCurrencyName
        return formattedCurrency
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // value is compared with BigDecimal.equals, which also checks scale, so 100 and 100.0 are
        // not equal.
        if (other !is NewPrice) return false

        if (value != other.value) return false
        if (priceType != other.priceType) return false
        if (currency != other.currency) return false

        return true
    }

    fun convertToCurrency(toCurrency: Currency): NewPrice {
        // A missing or zero source rate counts as 1, so the amount passes through unchanged.
        val fromSiteRate: BigDecimal = if (this.currency?.rate == null ||
            this.currency?.rate == BigDecimal.ZERO
        ) BigDecimal.ONE
        else
            currency?.rate!!

        // For example, an amount of 1000 at a rate of 75.5 gives 75500.
        val privateValue: BigDecimal? = value?.multiply(fromSiteRate)?.setScale(0, RoundingMode.HALF_UP)
        val privateToSiteRate: BigDecimal?

        if (privateValue == null)
            privateToSiteRate = null
        else {
            // signum catches a zero of any scale, so the target rate falls back to 1 instead of
            // dividing by zero.
            val toRate: BigDecimal = toCurrency.rate?.takeIf { it.signum() != 0 } ?: BigDecimal.ONE
            // divide with only a rounding mode keeps the dividend's scale of 0, so the quotient is
            // already a half-even whole number; for example, 75500 / 90 gives 839.
            privateToSiteRate = privateValue.divide(toRate, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_UP)
        }

        // With no amount the result is an empty NewPrice, which drops both the price type and the
        // target currency.
        return privateToSiteRate?.let { toSiteRate ->
            NewPrice(
                toSiteRate,
                priceType,
                currency = toCurrency
            )
        } ?: NewPrice()
    }

    /**
     * Hashes the same three fields that equals compares, treating null as 0.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (priceType?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }
}
