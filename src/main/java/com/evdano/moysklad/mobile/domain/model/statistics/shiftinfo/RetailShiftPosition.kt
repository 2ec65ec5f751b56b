/*
 * Mutable row of a shift's product totals, with no supertype or equals override, filled field by
 * field and compared only by identity.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import java.math.BigDecimal

/**
 * One product sold or returned in a retail shift, with its totals. Every field starts null and is
 * set after construction.
 */
class RetailShiftPosition {
    var id: Id? = null
    var name: String? = null
    var archived: Boolean? = null
    var code: String? = null
    var article: String? = null
    var quantity: BigDecimal? = null
    /**
     * uom is kept as plain text, not as a Uom object.
     */
    var uom: String? = null
    var meanPrice: BigDecimal? = null
    var discountSum: BigDecimal? = null
    var total: BigDecimal? = null
    var currency: Currency? = null
    var image: Image? = null
}
