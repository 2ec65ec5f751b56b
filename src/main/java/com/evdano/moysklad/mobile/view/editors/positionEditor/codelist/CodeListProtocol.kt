/*
 * Sets the contract between the code list screen and its presenter. The view forwards clicks and
 * the return from the scanner through CodeListPresenter, and the presenter drives the display back
 * through CodeListView.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters.AdapterModel

interface CodeListProtocol {

    interface CodeListPresenter : IPresenter {

        fun onAddCodeClicked()

        fun onDeleteCodeClicked()

        /**
         * Called only after the scanner returns a successful result; it reloads the codes.
         */
        fun onReturnFromScanner()

        /**
         * user chose an item in the list to delete it
         */
        fun onItemDeleteClicked(index: Int)
    }

    interface CodeListView : IView {

        fun showWindowTitle(title: String)

        /**
         * Receives a full replacement list, including the header row when there are codes.
         */
        fun showList(itemList: List<AdapterModel>)

        fun showPositionTitle(title: String)

        fun showPositionImage(miniatureHref: String?, placeholderText: String?)

        fun openTrackingCodeScanner(scannerBundle: TrackingScannerBundle)

    }
}
