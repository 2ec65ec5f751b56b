/*
 * Defines the contract between the positions list screen and its presenter. The view side renders
 * the list and opens the position editor, assortment selection and scanner screens. The presenter
 * side receives user events and the results coming back from those screens.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.document.positionslist.position.PositionsListVM
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

interface PositionsListProtocol {
    interface PositionsListView : IView {
        /**
         * The presenter passes a LazyList here that maps the filtered positions to view models.
         */
        fun populateView(result: List<out PositionsListVM>)
        /**
         * The presenter passes isEdit as true when a listed position is clicked and false for a
         * newly picked assortment.
         */
        fun openPositionScreen(position: DocumentPosition, documentType: EntityType, storeId: Id?, isEdit: Boolean)
        fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?)
        fun openAssortmentScannerScreen(data: AssortmentScannerInputData)
        fun onSearchTextChanged(searchText: String)
        fun onAssortmentScanClick()
    }

    /**
     * Each method that changes positions is expected to update the shared positions and redraw the
     * list.
     */
    interface PositionsListPresenter : IPresenter {
        fun onSearchTextChanged(query: String?)
        fun onItemListClick(itemPosition: Int)
        fun onAddPositionClicked()
        fun onPositionAdd(documentPosition: DocumentPosition, addMore: Boolean)
        fun onPositionAddAndScan(documentPosition: DocumentPosition)
        fun onPositionUpdate(documentPosition: DocumentPosition)
        fun onPositionDelete(documentPosition: DocumentPosition)
        fun onAssortmentSelected(singleAssortment: Assortment?)
        fun onAssortmentScanClick()
        fun onAssortmentScanFinished()
    }
}
