/*
 * Pairs a view contract with a presenter contract for the revise list screen. The view side takes
 * data to display (the item list, dialogs, toasts, search text) and requests to open or close
 * screens. The presenter side takes user events: search, clicks, list and position changes,
 * scanning, menu and back actions. Both extend the shared base contracts IView and IPresenter.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.revise.reviselist.viewmodel.ReviseItemVM
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

interface ReviseProtocol {
    interface ReviseView : IView {
        fun onPageSelected()
        fun onSearchTextChanged(searchText: String)
        fun onSearchTextReceived(searchText: String)
        fun closeSearchView()
        fun setSearchViewText(searchText: String)
        fun closeScreen()
        fun showDialog(text: String)
        fun showCloseScreenOptionsDialog()
        /**
         * Overload of closeScreen that also carries a result code.
         */
        fun closeScreen(resultCode: Int)
        fun onUpdateList()
        fun showSuccessToast(text: String)
        fun setReviseItemList(reviseList: List<ReviseItemVM>)
        fun openRevisePositionScreen(revisePosition: RevisePosition, type: EntityType)
        fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?)
        fun showScannerScreen(inputData: AssortmentScannerInputData)
    }

    interface RevisePresenter : IPresenter {
        fun onPageSelected()
        fun onSearchTextChanged(searchText: String)
        fun onSearchTextReceived(searchText: String)
        fun onCloseConfirmed()
        fun onUpdateList()
        fun onAddFabClicked()
        /**
         * Takes an index into the list, while onUpdatePosition and onDeletePosition take the
         * RevisePosition itself.
         */
        fun onItemClick(position: Int)
        fun onUpdatePosition(position: RevisePosition)
        fun onDeletePosition(position: RevisePosition)
        fun onScanAssortmentClicked()
        fun onAssortmentSelected(assortment: Assortment)
        fun onAssortmentsScanFinished()
        fun onMenuCreated()
        fun onCopyClicked()
        fun onDialogChangeDocumentOkClicked()
        fun onChangeDocumentClicked()
        fun onBackPressed()
        fun resetReviseItemList()

    }
}
