/*
 * Models a mutable document line with price, discount, quantity, reserve, in-transit and shipped
 * amounts, VAT and a required assortment. The isDiscount flag is derived from the sign of the
 * initial discount, and the secondary constructors can override it. The discount setter reads that
 * flag, so the flag affects later assignments but not the constructor value. needToShip computes
 * what remains to ship, and calculateAvailability checks that amount against stock. Equality and
 * hashing cover id, price, discount, quantity, reserve, shipped, vat and assortment, leaving out
 * inTrasnit, country, gtd, cost, trackingCodes and reason.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Country
import com.evdano.moysklad.mobile.domain.model.common.Gtd
import com.evdano.moysklad.mobile.domain.model.common.Id
import java.math.BigDecimal

open class GenericPosition(val id: Id,
                           var price: BigDecimal,
                           discount: BigDecimal,
                           var quantity: BigDecimal,
                           var reserve: BigDecimal,
                           var inTrasnit: BigDecimal,
                           val shipped: BigDecimal,
                           var vat: Int,
                           val assortment: Assortment) : MsEntity {

    // A value set while isDiscount is false is stored negated
    var discount: BigDecimal = discount
        set(value) {
            // With isDiscount false, assigning 5 stores -5; the initial constructor value is
            // written to the field directly and skips this setter.
            field = if (isDiscount) value else value.negate()
        }

    /**
     * Initialised after discount from the constructor argument: a discount of 0 or 2 sets true,
     * and -3 sets false.
     */
    var isDiscount = discount >= BigDecimal.ZERO

    var country: Country? = null
    var gtd: Gtd? = null

    var cost: BigDecimal? = null

    var trackingCodes: List<TrackingCode> = emptyList()

    var reason: String? = null

    constructor(oldPos: GenericPosition, assortment: Assortment) : this(
        oldPos.id,
        oldPos.price,
        oldPos.discount,
        oldPos.quantity,
        oldPos.reserve,
        oldPos.inTrasnit,
        oldPos.shipped,
        oldPos.vat,
        assortment) {
        // Copies the flag because the primary constructor only re-derives it from the sign, and
        // the flag may have been changed since.
        isDiscount = oldPos.isDiscount
    }

    constructor(id: Id,
                price: BigDecimal,
                discount: BigDecimal,
                quantity: BigDecimal,
                reserve: BigDecimal,
                inTrasnit: BigDecimal,
                shipped: BigDecimal,
                vat: Int,
                assortment: Assortment,
                isDiscount: Boolean) : this(id, price, discount, quantity, reserve, inTrasnit, shipped, vat, assortment) {
        this.isDiscount = isDiscount
    }

    override fun toString(): String {
        return "GenericPosition(id=$id, price=$price, discount=$discount, quantity=$quantity, reserve=$reserve, shipped=$shipped, vat=$vat, assortment=$assortment)"
    }

    /**
     * Clamped at zero: quantity 10 and shipped 12 give 0, not -2.
     */
    fun needToShip() = BigDecimal.ZERO.max(quantity - shipped)

    enum class Availability {
        AVAILIBALE,
        AVAILIBALE_TRANSIT,
        NOT_AVAILIBALE
    }

    /**
     * Uses only its arguments, not this position's own reserve or inTrasnit. Example: need 5,
     * stock 8, reserve 4, transit 2 gives 5 > 4 but 5 <= 6, so the result is AVAILIBALE_TRANSIT.
     */
    fun calculateAvailability(needToship: BigDecimal,
                              stock: BigDecimal,
                              reserve: BigDecimal,
                              inTrasnit: BigDecimal) =
            when {
                (needToship <= stock - reserve) -> GenericPosition.Availability.AVAILIBALE
                (needToship <= stock + inTrasnit - reserve) -> GenericPosition.Availability.AVAILIBALE_TRANSIT
                else -> GenericPosition.Availability.NOT_AVAILIBALE
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GenericPosition) return false

        if (id != other.id) return false
        // BigDecimal equality depends on scale, so prices 1.0 and 1.00 make two positions unequal.
        if (price != other.price) return false
        if (discount != other.discount) return false
        if (quantity != other.quantity) return false
        if (reserve != other.reserve) return false
        if (shipped != other.shipped) return false
        if (vat != other.vat) return false
        if (assortment != other.assortment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + reserve.hashCode()
        result = 31 * result + shipped.hashCode()
        result = 31 * result + vat
        result = 31 * result + assortment.hashCode()
        return result
    }
}
