/*
 * Builds the list adapter for a SimpleListType by pairing a list with the row binder chosen for
 * that type.
 */
@file:JvmName("ViewHolderFabric")

package com.evdano.moysklad.mobile.view.simplelist

import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.adapter.CashInOutRetailDemandBinder
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.adapter.DemandSalesReturnProductBinder
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.adapter.RetailStoreDocumentBinder

/**
 * JvmOverloads gives Java a form without the list. Kotlin callers that leave out the list must
 * pass simpleListType by name, since it follows the defaulted parameter.
 */
@JvmOverloads
fun createAdapter(list: List<BaseListViewModel> = ArrayList(), simpleListType: SimpleListType): BaseListAdapter {
    return BaseListAdapter(list, createViewHolder(simpleListType))
}

/**
 * Cash in and cash out share one binder, the four retail document types use another, and both
 * product lists use a third; a fresh binder is made on each call.
 */
fun createViewHolder(simpleListType: SimpleListType): ViewHolderBinder = when (simpleListType) {
    SimpleListType.CASH_IN,
    SimpleListType.CASH_OUT -> CashInOutRetailDemandBinder()
    SimpleListType.RETAIL_DEMAND,
    SimpleListType.RETAIL_SALES_RETURN,
    SimpleListType.RETAIL_PREPAYMENT,
    SimpleListType.RETAIL_PREPAYMENT_RETURN -> RetailStoreDocumentBinder()
    SimpleListType.RETAIL_DEMAND_PRODUCTS,
    SimpleListType.RETAIL_SALES_RETURN_PRODUCTS -> DemandSalesReturnProductBinder()
}
