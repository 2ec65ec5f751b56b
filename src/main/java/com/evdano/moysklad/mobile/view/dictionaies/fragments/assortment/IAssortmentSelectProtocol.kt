/*
 * Defines the view and presenter contracts for an assortment selection screen built on the shared
 * search protocol. The presenter takes filter and sorting state, filter and scanner icon clicks,
 * and scanned barcodes. The view answers by opening the filter or scanner screen, switching the
 * filter icon state and showing stock rows.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.view.base.ISearchProtocol
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockViewModel

interface IAssortmentSelectProtocol {

    interface IAssortmentSelectView : ISearchProtocol.ISearchView {
        /**
         * Receives the entity type together with the current filter and sorting state.
         */
        fun openFilterScreen(filterRepresentation: FilterRepresentation, sortingState: SortingRepresentation, entityType: EntityType)

        fun updateFilterIconState(isFilterApplied: Boolean)

        fun openScannerScreen()

        /**
         * isGroupAvailable is true when the list is sorted by group; the view hands it to the stock adapter.
         */
        fun populateView(result: List<StockViewModel>, isGroupAvailable: Boolean)
    }

    interface IAssortmentSelectPresenter : ISearchProtocol.ISearchPresenter {
        fun setupFilterAndSorting(filter: FilterRepresentation, sorting: SortingRepresentation)
        fun onFilterIconClick()
        fun onBarcodeScanned(text: ScannedBarcode)
        fun onScannerIconClick()
    }
}
