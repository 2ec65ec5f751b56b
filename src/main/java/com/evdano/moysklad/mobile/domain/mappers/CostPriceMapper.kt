/*
 * Picks a cost price from a stock list response: the first row's price, or zero when the rows are
 * null or empty, or that row has no price.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.StockItemTO

import io.reactivex.functions.Function

import java.math.BigDecimal

class CostPriceMapper : Function<DataList<StockItemTO>, BigDecimal> {

    override fun apply(dataList: DataList<StockItemTO>): BigDecimal = dataList.rows?.let {
        return@let if (it.isEmpty()) null else it[0]
    }?.price ?: BigDecimal.ZERO

}
