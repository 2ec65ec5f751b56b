/*
 * Helpers that build filter strings for stock reports and id-based lookups on top of
 * FilterBuilder.
 */
@file:JvmName("FilterBuilderKt")

package com.evdano.moysklad.mobile.common

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id

/**
 * Runs the lambda with a fresh builder as receiver, then returns the joined string.
 */
inline fun buildFilter(lambda: FilterBuilder.() -> Unit): String {
    val builder = FilterBuilder()
    lambda.invoke(builder)
    return builder.toString()
}

/**
 * The id's type picks the key; any type other than PRODUCT, VARIANT or CONSIGNMENT adds no filter.
 */
fun FilterBuilder.filterStockReportByAssortment(id: Id): FilterBuilder {
    when(id.type) {
        EntityType.PRODUCT -> "product".filterBy(id.hrefWithoutArgs)
        EntityType.VARIANT -> "variant".filterBy(id.hrefWithoutArgs)
        EntityType.CONSIGNMENT -> "consignment".filterBy(id.hrefWithoutArgs)
        else -> {}
    }
    return this
}

fun FilterBuilder.filterStockReportByAssortments(ids: List<Id>): FilterBuilder {
    for (id in ids) {
        filterStockReportByAssortment(id)
    }
    return this
}

/**
 * The mapper turns each item into an Id, which then follows the same per-type key choice.
 */
fun <T> FilterBuilder.filterStockReportByAssortments(values: List<T>, mapper: (T) -> Id): FilterBuilder {
    for (value in values) {
        filterStockReportByAssortment(mapper(value))
    }
    return this
}

/**
 * A null id adds nothing, because filterBy skips null values.
 */
fun FilterBuilder.filterById(key: String, id: Id?): FilterBuilder {
    key.filterBy(id?.hrefWithoutArgs)
    return this
}
