package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal

/**
 * Stock of one assortment in one store. The report gives no available figure per store, so
 * quantity is worked out from the others.
 */
class StockByStore(
        var id: Id?,
        var name: String?,
        var stock: BigDecimal?,
        var reserve: BigDecimal?,
        var inTransit: BigDecimal?
) : MsEntity {

    /**
     * Available = on hand - reserved + in transit; a missing figure counts as zero.
     */
    val quantity: BigDecimal
        get() = (stock ?: BigDecimal.ZERO) - (reserve ?: BigDecimal.ZERO) + (inTransit ?: BigDecimal.ZERO)
}
