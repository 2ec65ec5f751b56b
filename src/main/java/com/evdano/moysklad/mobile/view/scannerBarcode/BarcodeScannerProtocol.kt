/*
 * Defines the contract between a barcode scanner screen and its presenter. The presenter drives
 * the view: it closes the screen with or without a ScannedBarcode, switches between the regular
 * interface and a stub, requests permissions or shows a snackbar. The view forwards scan results,
 * close presses, completion and destruction back to the presenter.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode

import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.scanner.IBaseScannerPresenter

import io.reactivex.Completable

interface BarcodeScannerProtocol {

    interface View : IView {
        fun closeScreen()

        fun closeScreenWithResult(result: ScannedBarcode)

        fun showRegularInterface()

        fun showStub()

        fun requestPermissions(): Completable

        fun showSnackBar(messageRes: Int)

        /**
         * These IView callbacks get empty default bodies, so implementations may skip them, and
         * such calls do nothing unless overridden.
         */
        override fun openLoginScreen() {}

        override fun showErrorDialog(title: String?, error: String?) {}

        override fun showErrorUi(errorMessage: String?) {}

        override fun showMainUi(show: Boolean) {}

        override fun showParentProgressBar(show: Boolean) {}

        override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {}
    }

    interface Presenter : IBaseScannerPresenter {

        fun onDestroy()

        fun onComplete()

        fun onScanResult(result: ResultContainer<String>)

        fun onClosePressed()
    }
}
