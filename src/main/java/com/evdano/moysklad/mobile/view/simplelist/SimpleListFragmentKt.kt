/*
 * Picks the list presenter for a SimpleListType. The when has no else branch, so adding an enum
 * value forces a new branch here.
 */
@file:JvmName("SimpleListFragmentKt")

package com.evdano.moysklad.mobile.view.simplelist

import android.content.Context

import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.CashInOutPresenter
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.DemandSalesReturnProductPresenter
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailStoreDocumentData
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailStoreDocumentsPresenter

/**
 * Returns null when context or initData is null. The result is cast unchecked to the caller's T,
 * so a wrong T fails only where the presenter is used. The four retail document types need
 * initData to be a RetailStoreDocumentData, or the cast throws ClassCastException.
 */
fun <T : IBaseListPresenter> createPresenter(typeSimple: SimpleListType, context: Context?, initData: InitData?): T? {
    return if (context != null && initData != null) {
        when (typeSimple) {
            SimpleListType.CASH_IN, SimpleListType.CASH_OUT -> CashInOutPresenter(context, initData, typeSimple)
            SimpleListType.RETAIL_DEMAND,
                SimpleListType.RETAIL_SALES_RETURN,
                SimpleListType.RETAIL_PREPAYMENT,
                SimpleListType.RETAIL_PREPAYMENT_RETURN ->
                RetailStoreDocumentsPresenter(context, initData as RetailStoreDocumentData, typeSimple)
            // Passes true for RETAIL_DEMAND_PRODUCTS and false for RETAIL_SALES_RETURN_PRODUCTS;
            // both types otherwise use the same presenter.
            SimpleListType.RETAIL_DEMAND_PRODUCTS -> DemandSalesReturnProductPresenter(context, initData, true)
            SimpleListType.RETAIL_SALES_RETURN_PRODUCTS -> DemandSalesReturnProductPresenter(context, initData, false)
        } as T
    } else null
}
