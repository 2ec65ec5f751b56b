/*
 * Defines how the tracking code scanner view and presenter talk. The presenter pushes a
 * TrackingScannerCardVM to the view, pauses or resumes scanning, toggles between the regular
 * interface and a stub, asks for permissions and closes with success or cancel. The view passes
 * scan results and next, cancel, back and close clicks back to the presenter.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode

import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.scanner.IBaseScannerPresenter
import com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel.TrackingScannerCardVM

import io.reactivex.Completable

interface ITrackingScannerProtocol {
    interface ITrackingScannerView : IView {
        fun closeScreenSuccess()
        fun closeScreenCanceled()

        fun applyCardViewModel(cardViewModel: TrackingScannerCardVM)
        fun showRegularInterface()
        fun showStub()
        fun pauseScan()
        fun resumeScan()
        fun showSnackBar(messageRes: Int)
        fun requestPermissions(): Completable

        /**
         * Empty defaults make these IView callbacks no-ops unless overridden; unlike the barcode
         * scanner view, openLoginScreen and showErrorDialog get no default here.
         */
        override fun showErrorUi(errorMessage: String?) {}
        override fun showMainUi(show: Boolean) {}
        override fun showProgressUi(show: Boolean) {}
        override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {}
    }

    interface ITrackingScannerPresenter : IBaseScannerPresenter {
        fun onScanResult(result: ResultContainer<String>)
        fun onNextButtonClicked()
        fun onCancelButtonClicked()
        fun onBackButtonClicked()
        fun onCloseButtonClicked()

    }
}
