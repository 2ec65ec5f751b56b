/*
 * Loads pages of cash operations for one retail shift and opens the screen of a tapped entry. Each
 * page request takes the retail shift filter set and points its shift filter at the href from
 * CashInCashOutData. It then asks the interactor for operations of the entity type derived from
 * the list type. Results become CashInOutVM rows, and clicks read the row back from mList by
 * position.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout

import android.content.Context

import com.evdano.moysklad.mobile.domain.model.common.RetailShift
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.RetailShiftFilters
import com.evdano.moysklad.mobile.domain.model.filters.SelectPayLoad
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import com.evdano.moysklad.mobile.domain.providers.provideSorting
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.simplelist.SimpleListPresenter
import com.evdano.moysklad.mobile.view.simplelist.SimpleListType
import com.evdano.moysklad.mobile.view.simplelist.toDocumentEntityType
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.mapper.CashInOutVMMapper
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.viewmodel.CashInOutVM
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailScreenBundle

import io.reactivex.Observable

class CashInOutPresenter(
    context: Context, initData: InitData,
    private val type: SimpleListType
) : SimpleListPresenter(context, initData) {

    override fun provideEntityListObservable(
        count: Int,
        offset: Int,
        initData: InitData
    ): Observable<MutableList<BaseListViewModel>>? {

        // initData must be CashInCashOutData and the shift filter a DictFilter, or the casts below
        // throw ClassCastException; if no RETAIL_SHIFT filter exists, the request goes out without
        // a shift restriction.
        val filters =
            FiltersProvider.provideFilters(RetailShiftFilters)

        // Restrict the list to the current retail shift
        filters.firstOrNull { it.filterType == FilterType.RETAIL_SHIFT }?.let {
            (it as DictFilter).value =
                listOf(SelectPayLoad((initData as CashInCashOutData).shiftHref, "", RetailShift()))
        }

        // Yields null when mInteractor is null, so no page is loaded; count and offset are passed
        // through as given for paging.
        return mInteractor?.getCashOperationsList(
            type.toDocumentEntityType(),
            count,
            offset,
            FilterRepresentation(filters),
            provideSorting(RetailShiftFilters)
        )?.map {
            // Each RetailCashInOut becomes one CashInOutVM in the same order, so list positions
            // match the fetched records.
            return@map it.map { CashInOutVMMapper().apply(it) }
                .toMutableList() as MutableList<BaseListViewModel>
        }
    }

    override fun onItemClick(itemPosition: Int) {
        (mList[itemPosition] as? CashInOutVM)?.item?.let {
            // Rows that are not CashInOutVM or whose item is null are ignored; the item must also
            // be an IDocBase, or the cast throws.
            mView?.showScreen(RetailScreenBundle(it as IDocBase))
        }
    }
}
