/*
 * Extension functions on FilterRepresentation that turn its filter list into query filter strings
 * through makeFilterString. Several of them substitute screen-specific default filters when the
 * list is empty or lacks a type. Others pull single values out of the list, such as the
 * organization, store and project refValue and the period bounds. All of these use two private
 * finders that return the first filter of a given type.
 */
@file:JvmName("FilterRepresentationUtils")

package com.evdano.moysklad.mobile.common.filters

import com.evdano.moysklad.mobile.common.utils.makeFilterString
import com.evdano.moysklad.mobile.common.utils.encodeToSearchString
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection

const val PRODUCT_SEARCH_CONDITION = "search=%s;"

/**
 * Returns null rather than an empty string when there are no filters, unlike toFilterString.
 */
fun FilterRepresentation.filterString() = if (filters.isNotEmpty()) {
    makeFilterString(filters)
} else {
    null
}

fun FilterRepresentation.toFilterString(): String {
    return makeFilterString(filters)
}

fun FilterRepresentation.getOrganization(): String {
    // Reads the first value of the first non-hidden ORGANIZATION dict filter, and gives "" when
    // that filter is missing, hidden or has no values.
    return findNotHiddenDictFilter(this, FilterType.ORGANIZATION)?.value?.firstOrNull()?.refValue
            ?: ""
}

fun FilterRepresentation.getStore(): String {
    return findNotHiddenDictFilter(this, FilterType.STORE)?.value?.firstOrNull()?.refValue ?: ""
}

fun FilterRepresentation.getProject(): String {
    return findNotHiddenDictFilter(this, FilterType.PROJECT)?.value?.firstOrNull()?.refValue ?: ""
}

fun FilterRepresentation.getMomentFrom(): String? {
    // The first element of the PERIOD filter's range pair; null when there is no PERIOD filter.
    return findDateRangeFilter(this, FilterType.PERIOD)?.value?.first
}

fun FilterRepresentation.getMomentTo(): String? {
    return findDateRangeFilter(this, FilterType.PERIOD)?.value?.second
}

fun FilterRepresentation.findPeriodTypeFilter(): DateRangeFilter? {
    return findDateRangeFilter(this, FilterType.PERIOD)
}

private fun findDateRangeFilter(filterRepresentation: FilterRepresentation, filterType: FilterType): DateRangeFilter? {

    // Only the first matching filter counts, so later filters of the same type are ignored.
    return filterRepresentation.filters.firstOrNull { filter: Filter -> filter is DateRangeFilter && filter.filterType === filterType } as DateRangeFilter?
}

private fun findNotHiddenDictFilter(filterRepresentation: FilterRepresentation, filterType: FilterType): DictFilter? {

    // Hidden dict filters are skipped, so a hidden filter is treated as if absent.
    return filterRepresentation.filters.firstOrNull { filter: Filter -> filter is DictFilter && filter.filterType === filterType && !filter.isHidden } as DictFilter?
}

fun FilterRepresentation.toMonetaryFilterString(): String {
    // With no MONEY_DOCUMENT_TYPE filter, one with an empty value (all money types) is added to a
    // copy of the list, so the receiver's filters stay as they are.
    return if (filters.isNotEmpty() && filters.any { it.filterType == FilterType.MONEY_DOCUMENT_TYPE }) {
        makeFilterString(filters)
    } else {
        makeFilterString(
                filters.toMutableList().apply {
                    this.add(DictFilter(
                            filterType = FilterType.MONEY_DOCUMENT_TYPE,
                            isMandatory = false, isSelected = true,
                            value = ArrayList(),
                            entityType = EntityType.MONEY_DOCUMENT_TYPE))
                }
        )
    }
}

fun FilterRepresentation.toCounterpartyFilterString(): String {
    // An empty list defaults to a single ARCHIVED segmented filter set to MIDDLE.
    return if (filters.isNotEmpty()) {
        makeFilterString(filters)
    } else {
        makeFilterString(
                listOf(SegmentedFilter(FilterType.ARCHIVED, isMandatory = false, isSelected = true,
                        value = SegmentedFilterSelection.MIDDLE)))
    }
}

fun FilterRepresentation.toTasksFilterString(searchText: String): String {
    // The search text is prepended unencoded. With "call" and no filters, the result is
    // "description~call;" followed by the string for the defaults TASK_ASSIGNED LEFT and DONE
    // RIGHT.
    return (if (!searchText.isBlank()) "description~$searchText;" else "") + if (filters.isNotEmpty()) {
        makeFilterString(filters)
    } else {
        makeFilterString(
            listOf(
                SegmentedFilter(
                    FilterType.TASK_ASSIGNED,
                    isMandatory = false, isSelected = true,
                    value = SegmentedFilterSelection.LEFT
                ),
                SegmentedFilter(
                    FilterType.DONE,
                    isMandatory = false, isSelected = true,
                    value = SegmentedFilterSelection.RIGHT
                )
            )
        )
    }
}

fun FilterRepresentation.provideTasksOrder(): String {
    val segmentedFilter = filters.firstOrNull { it is SegmentedFilter && it.filterType == FilterType.DONE }
        as? SegmentedFilter
    // Only a DONE filter set to LEFT sorts by due date descending; any other value, or no DONE
    // filter, sorts ascending.
    return if (segmentedFilter?.value == SegmentedFilterSelection.LEFT) {
        "dueToDate,desc"
    } else "dueToDate,asc"
}

fun FilterRepresentation.toAssortmentFilterString(searchText: String): String {
    return if (!searchText.isBlank()) {
        // With an encoded search text of "abc", this produces "search=abc;" followed by the filter
        // string.
        String.format(PRODUCT_SEARCH_CONDITION, searchText.encodeToSearchString()) + makeFilterString(filters)
    } else {
        makeFilterString(filters)
    }
}

fun FilterRepresentation.toAssortmentInDocumentFilterString(storeHref: String, searchText: String): String {
    // Appends "<STOCK jsonName>=<storeHref>;" after the assortment string, with no check for an
    // empty storeHref.
    return this.toAssortmentFilterString(searchText) + FilterType.STOCK.jsonName + "=" + storeHref + ";"
}

@Deprecated("В фильтрации товаров при добавлении в документ фильтра 'склад' больше нет")
fun FilterRepresentation.toAssortmentStockString(): String? {
    // Renders only the first STOCK filter, strips its "jsonName=" prefix and everything from the
    // last ";", leaving the bare value; null when there is no STOCK filter.
    return filters.firstOrNull { it.filterType == FilterType.STOCK }?.let {
        listOf(it)
    }?.let {
        makeFilterString(it)
                .replace(FilterType.STOCK.jsonName + "=", "")
                .substringBeforeLast(";")
    }
}
