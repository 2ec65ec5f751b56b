/*
 * Retail cash-in or cash-out entry that implements IDocBase, so it can be handled wherever an
 * IDocBase is expected, and adds sum and currency.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import java.math.BigDecimal
import java.util.Date

/**
 * A retail cash-in or cash-out of a shift, as listed in the shift's drill-down. Every field is set after
 * construction and may stay null.
 */
class RetailCashInOut : IDocBase {
    override var id: Id? = null
    override var moment: Date? = null
    override var name: String? = null
    override var updated: Date? = null
    /**
     * Not editable unless set, since isEditable defaults to false.
     */
    override var isEditable: Boolean = false
    var sum: BigDecimal? = null
    var currency: Currency? = null
}
