/*
 * Drives the barcode scanner screen through the BarcodeScannerProtocol.View set in onCreate. On
 * subscribe it asks the view for permissions and then shows the live scanner or the stub. Each
 * scan result plays a success alert, is parsed into a ScannedBarcode and closes the screen with
 * it. Scanner errors may show a snackbar. The view reference is cleared in onDestroy.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode

import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.parsers.BarcodeParser
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.scanner.BaseScannerPresenter
import com.evdano.moysklad.mobile.view.common.mapPdtExceptionToStringRes

class BarcodeScannerPresenter(alertManager: IAlertManager) :
    BaseScannerPresenter(alertManager),
    BarcodeScannerProtocol.Presenter {

    private var view: BarcodeScannerProtocol.View? = null

    override fun onCreate(view: IView) {
        super.onCreate(view)
        this.view = view as? BarcodeScannerProtocol.View
    }

    override fun subscribe() {
        super.subscribe()
        // Completion of the permission Completable leads to the camera check, and an error shows
        // the stub. The subscription is added to mSubscription from the base presenter.
        view?.requestPermissions()?.subscribe({
            onPermissionsOk()
        }, { onPermissionsNotOk() })?.addToDisposable(mSubscription)
    }

    private fun onPermissionsOk() {
        // The stub is shown only when the device has no camera and is not a PDT. A PDT without a
        // camera still gets the regular interface.
        if (!DeviceUtils.isCameraPresent() && !DeviceUtils.getDEVICE_TYPE().isPdt) {
            view?.showStub()
        } else {
            view?.showRegularInterface()
        }
    }

    private fun onPermissionsNotOk() {
        view?.showStub()
    }

    override fun onDestroy() {
        view = null
    }

    override fun onScanResult(result: ResultContainer<String>) {
        when (result) {
            is ResultContainer.Success -> {
                val code = result.value
                playSuccessAlertIfPossible()
                // The alert has already played before parsing. If parseString returns null, the
                // screen stays open, and because the fragment paused the scanner, no new scan
                // arrives.
                BarcodeParser().parseString(code)?.let {
                    view?.closeScreenWithResult(it)
                }
            }
            is ResultContainer.Error -> {
                onScannerError(result.cause)
            }
        }
    }

    private fun onScannerError(t: Throwable?) {
        // Errors that are not SmartProException are ignored, and the screen stays as it is.
        if (t is SmartProException) {
            view?.showSnackBar(mapPdtExceptionToStringRes(t))
        }
    }

    override fun onClosePressed() {
        view?.closeScreen()
    }

    override fun onComplete() {
        view?.closeScreen()
    }

    override fun onEnterPressed(): Boolean {
        return false
    }

    override fun onEscPressed(): Boolean {
        return false
    }
}
