/*
 * Chooses the sort options for a filter screen and builds them with one of four private factories,
 * or returns an empty set. provideSorting dispatches on the screen's filter class: assortment,
 * counterparty and customer-order screens get their own lists, other document and retail-shift
 * screens share a base document list, and task and statistics screens get no sorting. Each factory
 * returns a new SortingRepresentation on every call, with its first entry marked selected as the
 * default. The JvmName annotation makes Java see these top-level functions as static members of a
 * SortingProvider class.
 */
@file:JvmName("SortingProvider")

package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.Sorting
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentFilters
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentSelectFilters
import com.evdano.moysklad.mobile.domain.model.filters.CounterpartyFilters
import com.evdano.moysklad.mobile.domain.model.filters.CustomerOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.DemandDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.EnterDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.InventoryDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceInDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceOutDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.LossDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MonetaryDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MoveDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.PurchaseOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.RetailShiftFilters
import com.evdano.moysklad.mobile.domain.model.filters.SalesReturnDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsMoneyFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsProductSalesFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsRetailStoreFilters
import com.evdano.moysklad.mobile.domain.model.filters.SupplyDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.TaskFilters
import com.evdano.moysklad.mobile.domain.model.filters.TaskOperationFilters
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters

/**
 * The when has no else branch, so it must cover every FilterScreenType subtype; adding a new
 * subtype fails compilation until it is placed in a branch here.
 */
fun provideSorting(filterScreenType: FilterScreenType): SortingRepresentation {
    // AssortmentFilters and AssortmentSelectFilters share one list, so a change to assortment
    // sorting affects both screens.
    return when (filterScreenType) {
        is AssortmentFilters, is AssortmentSelectFilters -> provideAssortmentSorting()
        is CounterpartyFilters -> provideCounterpartySorting()
        is CustomerOrderDocumentFilters -> provideCustomerOrderSorting()
        is InvoiceOutDocumentFilters,
        is DemandDocumentFilters,
        is PurchaseOrderDocumentFilters,
        is InvoiceInDocumentFilters,
        is SupplyDocumentFilters,
        is MoveDocumentFilters,
        is InventoryDocumentFilters,
        is LossDocumentFilters,
        is EnterDocumentFilters,
        is MonetaryDocumentFilters,
        is RetailShiftFilters,
        is SalesReturnDocumentFilters -> provideBaseDocumentSorting()

        is TaskFilters,
        is TaskOperationFilters,
        is StatisticsFilters,
        is StatisticsMoneyFilters,
        is StatisticsRetailStoreFilters,
        is StatisticsProductSalesFilters,
        is UnknownFilters -> SortingRepresentation.emptySorting
    }
}

/**
 * Date is the default. The trailing false is passed explicitly, unlike the counterparty and
 * assortment factories, which omit that argument and take its declared default.
 */
private fun provideBaseDocumentSorting() = SortingRepresentation(
    listOf(
        Sorting(SortingType.DATE, isSelected = true),
        Sorting(SortingType.NUMBER),
        Sorting(SortingType.SUM)
    ),
    false
)

/**
 * Same as the base document list with DELIVERY_PLANNED_MOMENT inserted after date, so the entries
 * come out as date, planned delivery, number and sum.
 */
private fun provideCustomerOrderSorting() = SortingRepresentation(
    listOf(
        Sorting(SortingType.DATE, isSelected = true),
        Sorting(SortingType.DELIVERY_PLANNED_MOMENT),
        Sorting(SortingType.NUMBER),
        Sorting(SortingType.SUM)
    ),
    false
)



/**
 * A single option, name, already selected, so this screen has no other sort to switch to.
 */
private fun provideCounterpartySorting() = SortingRepresentation(
    listOf(
        Sorting(SortingType.NAME, isSelected = true)
    )
)

/**
 * Name is the default, followed by CODE, STOCK and QUANTITY in that order.
 */
private fun provideAssortmentSorting() = SortingRepresentation(
    listOf(
        Sorting(SortingType.NAME, isSelected = true),
        Sorting(SortingType.CODE),
        Sorting(SortingType.STOCK),
        Sorting(SortingType.QUANTITY)
    )
)
