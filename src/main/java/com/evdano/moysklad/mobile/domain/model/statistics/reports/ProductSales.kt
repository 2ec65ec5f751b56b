/*
 * Carries one assortment's sales and return figures, with profit and margin, all as
 * caller-supplied BigDecimal values; nothing here computes or checks them.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.reports

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom

import java.math.BigDecimal

data class ProductSales (
    val assortment: SalesReportAssortment,

    val sellQuantity: BigDecimal,
    val sellPrice: BigDecimal,
    val sellCost: BigDecimal,
    val sellSum: BigDecimal,
    val sellCostSum: BigDecimal,

    val returnQuantity: BigDecimal,
    val returnPrice: BigDecimal,
    val returnCost: BigDecimal,
    val returnSum: BigDecimal,
    val returnCostSum: BigDecimal,

    val profit: BigDecimal,
    val margin: BigDecimal
) {
    /**
     * Identifies the assortment behind the figures; only id and name are required, while code,
     * unit, article and image may be null.
     */
    data class SalesReportAssortment(
            val id: Id,
            val name: String,
            val code: String?,
            val uom: Uom?,
            val article: String?,
            val image: Image?
    )
}
