/*
 * Defines the stock-level filter options, each with a short key and a display label, and supplies
 * ALL as the default filter.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity

enum class SupportedStockType(val alias: String, val fullName: String) {
    ALL("all", "Любой"),
    POSITIVE_ONLY("positiveOnly", "Положительный"),
    EMPTY("empty", "Равен нулю"),
    NEGATIVE_ONLY("negativeOnly", "Отрицательный");

    companion object {
        fun getDefaultFilterValue(): StockFilterEntity = StockFilterEntity(ALL)
    }
}
