/*
 * Holds one product row of a sales report: sold and returned figures, profit and margin, with the
 * product described by the nested assortment type.
 */
package com.evdano.moysklad.mobile.data.api.dto.reports

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

import java.math.BigDecimal

/**
 * As a data class, two rows are equal only when all thirteen nullable fields match.
 */
data class SalesByProductTO(
        val assortment: SalesReportAssortmentTO?,
        val sellQuantity: BigDecimal?,
        val sellPrice: BigDecimal?,
        val sellCost: BigDecimal?,
        val sellSum: BigDecimal?,
        val sellCostSum: BigDecimal?,
        val returnQuantity: BigDecimal?,
        val returnPrice: BigDecimal?,
        val returnCost: BigDecimal?,
        val returnSum: BigDecimal?,
        val returnCostSum: BigDecimal?,
        val profit: BigDecimal?,
        val margin: BigDecimal?
) {

    /**
     * Identifies and displays the product through its meta, name, code, unit, article and image.
     */
    data class SalesReportAssortmentTO(
            val meta: MetaTO?,
            val name: String?,
            val code: String?,
            val uom: UomTO?,
            val article: String?,
            val image: ImageTO?
    )
}
