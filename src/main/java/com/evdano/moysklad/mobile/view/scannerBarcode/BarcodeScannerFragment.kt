/*
 * Shows the scanner view and connects it to a BarcodeScannerPresenter, which decides what the
 * screen shows and when it closes. Barcodes arrive from the scanner's barcodeSubject and go to the
 * presenter. The presenter then calls back through BarcodeScannerProtocol.View to switch between
 * the live scanner and the no-camera stub, or to close the screen through the host's
 * BarcodeScannerInterface. Setup must run in this order: inject, create the presenter, find the
 * views, subscribe to barcodes and then call presenter.subscribe. Teardown reverses it in
 * onDestroyView, onDestroy and onDetach.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.mobile.barcodescanner.BarcodeScanner
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.extensions.ensurePermissionsGranted
import com.evdano.moysklad.mobile.data.managers.sound.AlertManager
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.viewcomponents.extensions.showFragmentSnackBar
import com.evdano.moysklad.mobile.widgets.pdt.PdtBarcodeScanner

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class BarcodeScannerFragment :
    BaseFragment(),
    BarcodeScannerProtocol.View,
    BackButtonable {

    private var presenter: BarcodeScannerProtocol.Presenter? = null

    private var scannerListener: BarcodeScannerInterface? = null

    private var disposable: Disposable? = null

    private var scanner: BarcodeScanner? = null

    private var scannerStub: View? = null

    private var progressBar: View? = null

    private var welcomeCardView: View? = null

    @Inject
    lateinit var smartScannerFactory: SmartScannerFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement BarcodeScannerInterface this is null, and closing or
        // showing snackbars then does nothing.
        scannerListener = context as? BarcodeScannerInterface

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first so that smartScannerFactory is ready when onViewCreated uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Without a context no presenter is created. Every later presenter call is made through ?.
        // and then silently does nothing.
        context?.let {
            presenter = BarcodeScannerPresenter(AlertManager(it))
            presenter?.onCreate(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // PDT devices get their own layout, and that layout is where a PdtBarcodeScanner can
        // appear.
        return inflater.inflate(
            if (DeviceUtils.getDEVICE_TYPE().isPdt)
                R.layout.fragment_barcode_scanner_pdt
            else
                R.layout.fragment_barcode_scanner,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is not a BarcodeScanner this is null, and no barcode subscription, lifecycle
        // observer or settings listener is then set up.
        scanner = view.findViewById(R.id.scanner) as? BarcodeScanner

        var device = smartScannerFactory.create()
        // The smart scanner device is attached only when the factory returns one and the layout's
        // scanner is a PdtBarcodeScanner.
        if (device != null && scanner is PdtBarcodeScanner) {
            (scanner as PdtBarcodeScanner).setSmartScannerDevice(device!!)
        }

        // Each barcode goes to the presenter before the scanner is paused, so no further scan
        // arrives while the result is handled. Errors are only logged. Completion of the subject
        // closes the screen through presenter.onComplete.
        disposable = scanner?.barcodeSubject?.subscribe(
            {
                presenter?.onScanResult(it)
                scanner?.pauseScanner()
            },
            {
                Log.e(javaClass.canonicalName, it.message ?: "BarcodeScannerFragment.onViewCreated")
                it.printStackTrace()
            },
            {
                presenter?.onComplete()
            })

        // The scanner follows the fragment's lifecycle until onDestroyView removes it.
        scanner?.let { lifecycle.addObserver(it) }

        scanner?.soundSettingListener = {
            presenter?.onChangeScannerSoundSettings(it)
        }
        scanner?.vibrateSettingListener = {
            presenter?.onChangeScannerVibrateSettings(it)
        }
        scannerStub = view.findViewById(R.id.code_scanner_no_camera)

        progressBar = view.findViewById(R.id.code_scanner_progress_bar)
        welcomeCardView = view.findViewById(R.id.welcome_scan_card)

        // This runs last because the presenter asks for permissions and then uses the views found
        // above to show either the stub or the regular interface.
        presenter?.subscribe()
    }

    override fun requestPermissions(): Completable {
        // When there is no scanner, permissions count as granted at once, and the presenter goes
        // on to its camera check.
        return (scanner?.ensurePermissionsGranted(this, PERMISSIONS_REQUEST_CODE) ?: Completable.complete())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The barcode subscription is disposed before the presenter unsubscribes, so a scan that
        // arrives late cannot reach a presenter that is being torn down.
        disposable?.dispose()
        presenter?.unsubscribe()
        scanner?.let { lifecycle.removeObserver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's view reference so that it holds no destroyed fragment.
        presenter?.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        scannerListener = null
    }

    override fun onBackButtonPressed() {
        scannerListener?.closeScreen()
    }

    override fun showRegularInterface() {
        scannerStub?.visibility = View.GONE
        scanner?.showScanner()
        welcomeCardView?.visibility = View.VISIBLE
    }

    override fun showStub() {
        scannerStub?.visibility = View.VISIBLE
        scanner?.hideScanner()
        welcomeCardView?.visibility = View.GONE
    }

    override fun showProgressUi(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun closeScreenWithResult(result: ScannedBarcode) {
        scannerListener?.closeScreen(result)
    }

    override fun closeScreen() {
        scannerListener?.closeScreen()
    }

    override fun showSnackBar(messageRes: Int) {
        // A snackbar is shown only while a host listener is attached.
        if (scannerListener != null) {
            showFragmentSnackBar(messageRes)
        }
    }

    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 1
    }

}
