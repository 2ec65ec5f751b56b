/*
 * Helpers for the filter screens. They map entity types to filter screen types and keeping keys,
 * look up title strings by building resource names, and turn a list of Filter objects into a query
 * string of conditions that each end with ';'. They also save and restore selections as Gson JSON
 * and decide when a filter set counts as empty. Filters are mutable: resetToDefaultValue,
 * removeBlankStrings and mapFromPreferences change the given objects in place. The defaults in
 * Filter.isEmpty and resetToDefaultValue mirror each other, except that a SwitchFilter never
 * counts as empty.
 */
@file:JvmName("FilterUtils")

package com.evdano.moysklad.mobile.common.utils

import android.content.Context
import com.google.gson.Gson
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.mappers.filters.DictFilterMapper
import com.evdano.moysklad.mobile.domain.mappers.filters.SegmentedFilterMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentFilters
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentSelectFilters
import com.evdano.moysklad.mobile.domain.model.filters.CounterpartyFilters
import com.evdano.moysklad.mobile.domain.model.filters.CustomerOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.DateFilter
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DemandDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.EnterDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.InputFilter
import com.evdano.moysklad.mobile.domain.model.filters.InventoryDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceInDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceOutDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters
import com.evdano.moysklad.mobile.domain.model.filters.LossDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MoveDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.PurchaseOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.SalesReturnDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SupplyDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.SwitchFilter
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import com.evdano.moysklad.mobile.domain.providers.SupportedAssortmentTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedCounterpartyTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedMonetaryDocTypes

/**
 * Operator for exact-match conditions, used for most input filters, all switch and date filters,
 * and passed to DictFilterMapper.
 */
const val filterEqualSymbol = "="

/**
 * Operator for "like" conditions; makeFilterString uses it for code, address, description and
 * phone inputs.
 */
const val filterLikeSymbol = "~"

/**
 * Only the eleven document types listed get their own screen type; any other entity type falls
 * through to UnknownFilters.
 */
fun provideFilterScreenTypeForEntity(entityType: EntityType): FilterScreenType = when (entityType) {
    EntityType.CUSTOMER_ORDER -> CustomerOrderDocumentFilters
    EntityType.INVOICE_OUT -> InvoiceOutDocumentFilters
    EntityType.DEMAND -> DemandDocumentFilters
    EntityType.PURCHASE_ORDER -> PurchaseOrderDocumentFilters
    EntityType.INVOICE_IN -> InvoiceInDocumentFilters
    EntityType.SUPPLY -> SupplyDocumentFilters
    EntityType.MOVE -> MoveDocumentFilters
    EntityType.INVENTORY -> InventoryDocumentFilters
    EntityType.LOSS -> LossDocumentFilters
    EntityType.ENTER -> EnterDocumentFilters
    EntityType.SALES_RETURN -> SalesReturnDocumentFilters
    else -> UnknownFilters
}

/**
 * The resource name comes from the enum name, e.g. FilterType.CODE gives "filter_title_code".
 * getIdentifier returns 0 when no such string exists, so unknown types fall back to
 * filter_title_unknown.
 */
fun filterTitleForType(context: Context, filterType: FilterType): String {
    val resIdName = "filter_title_${filterType.name.lowercase()}"
    val resId = context.resources.getIdentifier(resIdName, "string", context.packageName)
    return context.getString(
        if (resId > 0) resId
        else R.string.filter_title_unknown
    )
}

/**
 * Assortment screens use "filter_title_name_assortment_type", counterparty screens
 * "filter_title_name_counterparty", and all others "filter_title_name_document". There is no
 * fallback here, so each of these resources must exist.
 */
fun filterSearchTitleForType(context: Context, filterScreenType: FilterScreenType): String {
    val entityTypeString = when (filterScreenType) {
        is AssortmentFilters, is AssortmentSelectFilters -> EntityType.ASSORTMENT_TYPE.name
        is CounterpartyFilters -> EntityType.COUNTERPARTY.name
        else -> "document"
    }

    val resIdName = "filter_title_name_${entityTypeString.lowercase()}"
    val resId = context.resources.getIdentifier(resIdName, "string", context.packageName)
    return context.getString(resId)
}

/**
 * Filters are appended in list order, each as "jsonName operator value;", so the result is empty
 * when no filter contributes. One SegmentedFilterMapper is shared by all segmented filters in the
 * call.
 */
fun makeFilterString(filters: List<Filter>) = StringBuilder().apply {

    val segmentedFilterMapper = SegmentedFilterMapper()

    filters.forEach { filter ->
        when (filter) {
            is InputFilter -> {
                // Blank inputs are skipped. The NAME input is never written here;
                // provideSearchString reads it instead.
                if (filter.value.isNotBlank() && filter.filterType != FilterType.NAME && filter.value.isNotEmpty()) {
                    // For example, a CODE input with value "12" appends its jsonName, then "~12;".
                    // A field not listed here, such as NAME's siblings, gets "=".
                    val operator = when (filter.filterType) {
                        FilterType.CODE,
                        FilterType.ACTUAL_ADDRESS,
                        FilterType.LEGAL_ADDRESS,
                        FilterType.DESCRIPTION,
                        FilterType.PHONE -> filterLikeSymbol
                        else -> filterEqualSymbol
                    }
                    append("${filter.filterType.jsonName}$operator${filter.value};")
                }
            }
            is DictFilter -> {
                // Hidden dictionary filters add nothing, matching Filter.isEmpty, which treats
                // them as empty.
                if (!filter.isHidden) {
                    append(
                        DictFilterMapper(filterEqualSymbol).apply(filter)
                    )
                }
            }
            is SwitchFilter -> append("${filter.filterType.jsonName}=${filter.value};")
            is DateFilter -> if (filter.value.isNotEmpty()) append("${filter.filterType.jsonName}=${filter.value};")
            is DateRangeFilter -> {
                // Both ends are parsed with the POINT_FORMAT_DDMMYYYY pattern. If a string does
                // not parse, its bound is left out, so a range can be one-sided or add nothing.
                val firstDate =
                    DateFormatter.parse(filter.value.first, DateFormatter.POINT_FORMAT_DDMMYYYY)
                val secondDate =
                    DateFormatter.parse(filter.value.second, DateFormatter.POINT_FORMAT_DDMMYYYY)
                // The lower bound uses ">=" with the DAY_START pattern, and the upper bound below
                // uses "<=" with the DAY_END pattern.
                firstDate?.also { date ->
                    append(
                        "${filter.filterType.jsonName}>=${DateFormatter.dateFormat(
                            date,
                            DateFormatter.FILTER_DATE_FORMAT_DAY_START
                        )};"
                    )
                }
                secondDate?.also { date ->
                    append(
                        "${filter.filterType.jsonName}<=${DateFormatter.dateFormat(
                            date,
                            DateFormatter.FILTER_DATE_FORMAT_DAY_END
                        )};"
                    )
                }
            }
            is SegmentedFilter -> append(segmentedFilterMapper.apply(filter))
        }
    }
}.toString()

/**
 * True if any DONE segmented filter has RIGHT selected. Filter.isEmpty treats that same selection
 * as DONE's default.
 */
fun FilterRepresentation.isContainsDoneFilter() = this.filters.any {
    when (it) {
        is SegmentedFilter -> {
            val isDoneFilter = it.filterType == FilterType.DONE
            val isDaneSegment = it.value == SegmentedFilterSelection.RIGHT
            isDoneFilter && isDaneSegment
        }
        else -> false
    }
}

/**
 * Counterpart of isContainsDoneFilter: true if any DONE segmented filter has LEFT selected.
 */
fun FilterRepresentation.isContainsUndoneFilter() = this.filters.any {
    when (it) {
        is SegmentedFilter -> {
            val isDoneFilter = it.filterType == FilterType.DONE
            val isDaneSegment = it.value == SegmentedFilterSelection.LEFT
            isDoneFilter && isDaneSegment
        }
        else -> false
    }
}

/**
 * An empty list is saved as "", which makes mapFromPreferences skip parsing and return the filters
 * unchanged.
 */
fun mapToPreferences(filters: List<Filter>): String {
    return if (filters.isEmpty()) ""
    else Gson().toJson(filters)
}

/**
 * Only isSelected is restored, matched by filterType. When several saved entries share a type, the
 * first wins. Filters with no saved entry keep their current isSelected. The same list object is
 * returned.
 */
fun mapFromPreferences(filters: List<Filter>, prefs: String): List<Filter> {
    if (prefs.isNotEmpty()) {
        val filtersFromPrefs = Gson().fromJson(prefs, Array<Filter>::class.java)

        filters.forEach { item ->
            val savedFilter = filtersFromPrefs.firstOrNull { it.filterType == item.filterType }
            item.isSelected = savedFilter?.isSelected ?: item.isSelected
        }
    }
    return filters
}

/**
 * documentType only affects the assortment list. Filter types without a provider get a new empty
 * list.
 */
fun getDefaultTypesList(filterType: FilterType, documentType: EntityType?): ArrayList<EntityType> {
    return when (filterType) {
        FilterType.MONEY_DOCUMENT_TYPE -> SupportedMonetaryDocTypes.getEntityTypes()
        FilterType.ASSORTMENT_TYPE -> SupportedAssortmentTypes.getEntityTypes(documentType)
        FilterType.COUNTERPARTY_TYPE -> SupportedCounterpartyTypes.getEntityTypes()
        else -> arrayListOf()
    }
}

//operation with filter representation
val FilterRepresentation.isNotEmpty
    get() = !this.isEmpty

/**
 * Two representations match when both are empty even if their filters differ, e.g. blank versus ""
 * input values. Otherwise they must be equal.
 */
infix fun FilterRepresentation.matches(other: FilterRepresentation) =
    (this.isEmpty && other.isEmpty) || (this == other)

infix fun FilterRepresentation.notMatches(other: FilterRepresentation) = !this.matches(other)

/**
 * True when every filter is at its default value. A representation with no filters is empty, since
 * all() is true for an empty list.
 */
val FilterRepresentation.isEmpty
    get() = filters.all(Filter::isEmpty)

/**
 * Filter types not listed here count as empty. A DictFilter is empty when hidden or when every
 * entry has an empty refValue, which includes having no entries.
 */
private fun Filter.isEmpty(): Boolean {
    return when (this) {
        is InputFilter -> value.isBlank()
        is DictFilter -> isHidden || value.all { it.refValue.isEmpty() }
        is SwitchFilter -> false
        is DateFilter -> value.isEmpty()
        is DateRangeFilter -> value.first.isEmpty() && value.second.isEmpty()
        is SegmentedFilter -> when (filterType)  {
            // The default segment depends on the type: MIDDLE for ARCHIVED, RIGHT for DONE, LEFT
            // for every other type. This table must stay in step with resetToDefaultValue.
            FilterType.ARCHIVED -> value == SegmentedFilterSelection.MIDDLE
            FilterType.DONE -> value == SegmentedFilterSelection.RIGHT
            else -> value == SegmentedFilterSelection.LEFT
        }
        else -> true
    }
}

/**
 * Sets each filter to the value isEmpty treats as default, so afterwards only a SwitchFilter still
 * counts as non-empty. Types not listed are left unchanged.
 */
fun Filter.resetToDefaultValue() {
    when (this) {
        is InputFilter -> value = ""
        is DictFilter -> value = arrayListOf()
        is DateFilter -> value = ""
        is DateRangeFilter -> value = "" to ""
        is SegmentedFilter -> value = when (filterType)  {
            FilterType.ARCHIVED -> SegmentedFilterSelection.MIDDLE
            FilterType.DONE -> SegmentedFilterSelection.RIGHT
            else -> SegmentedFilterSelection.LEFT
        }
        is SwitchFilter -> value = false
    }
}

/**
 * Every entry must have both an empty key and an empty value. An empty map returns true.
 */
fun Map<String, String>.isItemsEmpty(): Boolean = all { it.key.isEmpty() && it.value.isEmpty() }

/**
 * Returns the value of the first NAME input filter that is not blank, or null when there is none.
 */
fun provideSearchString(filterList: List<Filter>) = filterList
    .firstOrNull { it.filterType == FilterType.NAME && it is InputFilter && it.value.isNotBlank() }
    ?.let { it as InputFilter }
    ?.value

/**
 * Turns whitespace-only input values into "" in place and returns the same list. This lets later
 * equality checks see blank and empty as one value.
 */
fun removeBlankStrings(filterList: List<Filter>): List<Filter> {
    filterList.forEach { filter ->
        if (filter is InputFilter && filter.value.isBlank()) {
            filter.value = ""
        }
    }
    return filterList
}

/**
 * Same eleven document types as provideFilterScreenTypeForEntity. Any other type throws
 * IllegalArgumentException instead of falling back.
 */
fun fromTradeDocumentEntityType(entityType: EntityType) = when (entityType) {
    EntityType.CUSTOMER_ORDER -> KeepingFilters.CUSTOMER_ORDER
    EntityType.INVOICE_OUT -> KeepingFilters.INVOICE_OUT
    EntityType.DEMAND -> KeepingFilters.DEMAND
    EntityType.PURCHASE_ORDER -> KeepingFilters.PURCHASE_ORDER
    EntityType.INVOICE_IN -> KeepingFilters.INVOICE_IN
    EntityType.SUPPLY -> KeepingFilters.SUPPLY
    EntityType.MOVE -> KeepingFilters.MOVE
    EntityType.INVENTORY -> KeepingFilters.INVENTORY
    EntityType.LOSS -> KeepingFilters.LOSS
    EntityType.ENTER -> KeepingFilters.ENTER
    EntityType.SALES_RETURN -> KeepingFilters.SALES_RETURN
    else -> throw IllegalArgumentException("Unsupported document type")
}

/**
 * For DONE, LEFT gets the "done" title and any other segment gets "undone". TASK_ASSIGNED labels
 * the segments assignee, author and all. All other types read LEFT, MIDDLE, RIGHT as all, no and
 * yes.
 */
fun provideSegmentTitle(filterType: FilterType, segment: SegmentedFilterSelection, context: Context) = when (filterType) {
    FilterType.DONE -> if (segment == SegmentedFilterSelection.LEFT) context.getString(R.string.filter_title_segment_done) else context.getString(R.string.filter_title_segment_undone)
    FilterType.TASK_ASSIGNED -> {
        when (segment) {
            SegmentedFilterSelection.LEFT -> context.getString(R.string.filter_title_segment_assignee)
            SegmentedFilterSelection.MIDDLE -> context.getString(R.string.filter_title_segment_author)
            SegmentedFilterSelection.RIGHT -> context.getString(R.string.all)
        }
    }
    else -> {
        when (segment) {
            SegmentedFilterSelection.LEFT -> context.getString(R.string.all)
            SegmentedFilterSelection.MIDDLE -> context.getString(R.string.no)
            SegmentedFilterSelection.RIGHT -> context.getString(R.string.yes)
        }
    }
}
