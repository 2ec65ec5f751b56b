/*
 * Holds the stock-related extras of a document position: a discount with its sign flag, reserve,
 * in-transit and shipped amounts, VAT, and an optional country and gtd. DocumentPosition delegates
 * needToShip here and passes its own quantity. The discount sign handling and the availability
 * rules match GenericPosition, and calculateAvailability returns GenericPosition.Availability
 * values.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import com.evdano.moysklad.mobile.domain.model.common.Country
import com.evdano.moysklad.mobile.domain.model.common.Gtd
import java.math.BigDecimal

data class GenericPositionsExtras(private val _discount: BigDecimal,
                                  var reserve: BigDecimal,
                                  var inTrasnit: BigDecimal,
                                  val shipped: BigDecimal,
                                  var vat: Int) : PositionExtras() {
    var country: Country? = null
    var gtd: Gtd? = null

    // A value set while isDiscount is false is stored negated
    var discount: BigDecimal = _discount
        set(value) {
            field = if (isDiscount) value else value.negate()
        }

    /**
     * As in any data class, only constructor properties enter equals and hashCode, so setter
     * changes to discount, isDiscount, country and gtd leave equality unchanged.
     */
    var isDiscount = _discount >= BigDecimal.ZERO

    enum class Availability {
        AVAILIBALE,
        AVAILIBALE_TRANSIT,
        NOT_AVAILIBALE
    }

    /**
     * Clamped at zero: quantity 3 and shipped 1 give 2, while shipped 5 gives 0.
     */
    fun needToShip(quantity: BigDecimal) = BigDecimal.ZERO.max(quantity - shipped)

    fun calculateAvailability(needToShip: BigDecimal,
                              stock: BigDecimal,
                              reserve: BigDecimal,
                              inTrasnit: BigDecimal) =
            when {
                (needToShip <= stock - reserve) -> GenericPosition.Availability.AVAILIBALE
                (needToShip <= stock + inTrasnit - reserve) -> GenericPosition.Availability.AVAILIBALE_TRANSIT
                else -> GenericPosition.Availability.NOT_AVAILIBALE
            }
}
