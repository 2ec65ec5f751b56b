/*
 * Lists the documents of one retail shift for the given SimpleListType, restricting the shift
 * filter to the init data's href on each page request, and opens a tapped row's document through
 * RetailScreenBundle.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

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
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.mapper.RetailStoreDocumentVMMapper
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.RetailStoreDocumentVM

import io.reactivex.Observable

class RetailStoreDocumentsPresenter(context: Context, initData: RetailStoreDocumentData, private val type: SimpleListType) : SimpleListPresenter(context, initData) {

    override fun provideEntityListObservable(count: Int, offset: Int, initData: InitData): Observable<MutableList<BaseListViewModel>>? {
        // Only the RETAIL_SHIFT entry of this retail shift filter set is changed before the set is
        // sent.
        val filters = FiltersProvider.provideFilters(RetailShiftFilters)

        // With no RETAIL_SHIFT entry this is null and the filters go out with no shift value set;
        // a match that is not a DictFilter throws on the cast.
        var retailStoreFilter = filters.find { it.filterType == FilterType.RETAIL_SHIFT } as DictFilter?
        retailStoreFilter?.run {
            // The init data must be a RetailStoreDocumentData; the value is replaced by one
            // selection holding the href, an empty string and a new RetailShift.
            value = listOf(SelectPayLoad((initData as RetailStoreDocumentData).href, "", RetailShift()))
        }

        return mInteractor?.getRetailDocumentsList(
                type.toDocumentEntityType(),
                count,
                offset,
                FilterRepresentation(filters),
                provideSorting(RetailShiftFilters))
                ?.map { it.map { RetailStoreDocumentVMMapper().apply(it) }.toMutableList() }
    }

    override fun onItemClick(itemPosition: Int) {
        if (mList.isEmpty() || itemPosition >= mList.size) return
        // Rows whose id is null are skipped; the id must be an IDocBase or the cast below throws.
        val id = (mList[itemPosition] as RetailStoreDocumentVM).id ?: return

        mView?.showScreen(RetailScreenBundle(id as IDocBase))
    }
}
