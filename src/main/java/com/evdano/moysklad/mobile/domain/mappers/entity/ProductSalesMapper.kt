/*
 * Converts one sales-by-product report row from the network into the domain ProductSales model, or
 * returns null when the row cannot be tied to an item. fromNetwork first maps the nested
 * assortment through mapAssortment and builds the result only if that succeeds, turning every
 * missing figure into zero. mapAssortment needs the assortment's meta to be present and accepted
 * by the meta mapper. Unit of measure and image are mapped only when present.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.reports.SalesByProductTO
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.statistics.reports.ProductSales
import java.math.BigDecimal
import javax.inject.Inject

class ProductSalesMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val uomMapper: NewUomMapper,
    private val newImageMapper: NewImageMapper
) {

    fun fromNetwork(to: SalesByProductTO): ProductSales? {
        // A missing assortment, or one whose meta cannot be mapped, makes the whole row null
        // rather than a model with figures but no item.
        return to.assortment?.let { mapAssortment(it) }?.let {
            ProductSales(
                assortment = it,
                sellQuantity = to.sellQuantity ?: BigDecimal.ZERO,
                sellPrice = to.sellPrice ?: BigDecimal.ZERO,
                sellCost = to.sellCost ?: BigDecimal.ZERO,
                sellSum = to.sellSum ?: BigDecimal.ZERO,
                sellCostSum = to.sellCostSum ?: BigDecimal.ZERO,
                returnQuantity = to.returnQuantity ?: BigDecimal.ZERO,
                returnPrice = to.returnPrice ?: BigDecimal.ZERO,
                returnCost = to.returnCost ?: BigDecimal.ZERO,
                returnSum = to.returnSum ?: BigDecimal.ZERO,
                returnCostSum = to.returnCostSum ?: BigDecimal.ZERO,
                profit = to.profit ?: BigDecimal.ZERO,
                margin = to.margin ?: BigDecimal.ZERO
            )
        }
    }

    /**
     * Meta is the only required part: a missing name becomes an empty string, while code and
     * article pass through as nullable values.
     */
    private fun mapAssortment(to: SalesByProductTO.SalesReportAssortmentTO): ProductSales.SalesReportAssortment? {
        return to.meta?.let { metaTO ->
            metaMapper.fromNetwork(metaTO)
                ?.let { meta ->
                    ProductSales.SalesReportAssortment(
                        id = meta,
                        name = to.name ?: "",
                        code = to.code,
                        uom = to.uom?.let { uomMapper.fromNetwork(it) },
                        article = to.article,
                        image = to.image
                            ?.let { newImageMapper.fromNetwork(it) }
                    )
                }
        }
    }
}
