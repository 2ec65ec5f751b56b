/*
 * Lists the products of a retail shift's sales or returns, chosen by isDemand, and maps each
 * loaded item to a view model. Tapping a row opens that item's document screen.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import android.content.Context

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.simplelist.SimpleListPresenter
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.mapper.DemandSalesReturnProductVMMapper
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.DemandSalesReturnProductVM

import io.reactivex.Observable

class DemandSalesReturnProductPresenter(context: Context, initData: InitData, private val isDemand: Boolean) : SimpleListPresenter(context, initData) {
    override fun provideEntityListObservable(count: Int, offset: Int, initData: InitData): Observable<MutableList<BaseListViewModel>>? {
        // The init data must be a DemandSalesReturnProductData; any other InitData throws
        // ClassCastException here.
        val data = (initData as DemandSalesReturnProductData)

        val salesObservable = if (isDemand) {
            mInteractor?.getRetailShiftSales(data.storeId, data.shiftId, count, offset)
        } else mInteractor?.getRetailShiftReturns(data.storeId, data.shiftId, count, offset)

        // Yields null when no interactor is set; otherwise each page is mapped item by item, with
        // a fresh mapper per item, into a mutable list.
        return salesObservable?.map {
            it.map {
                DemandSalesReturnProductVMMapper().apply(it)
            }.toMutableList()
        }
    }

    override fun onItemClick(itemPosition: Int) {
        if (mList.isEmpty() || itemPosition >= mList.size) return

        // Rows without a position are ignored; a present position must be an IDocBase or the cast
        // below throws.
        val position = (mList[itemPosition] as DemandSalesReturnProductVM).position
                ?: return

        mView?.showScreen(SalesReturnProductBundle(position as IDocBase))
    }
}
