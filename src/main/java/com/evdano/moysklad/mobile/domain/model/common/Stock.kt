package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal

/**
 * Stock of one assortment: on hand (stock), reserved, in transit, available (quantity) and cost.
 * Any figure may be null when the report leaves it out.
 */
class Stock(
        var name: String?,
        var code: String?,
        var article: String?,
        var productId: Id,
        var stock: BigDecimal?,
        var reserve: BigDecimal?,
        var inTransit: BigDecimal?,
        var quantity: BigDecimal?,
        var cost: BigDecimal?
) : MsEntity
