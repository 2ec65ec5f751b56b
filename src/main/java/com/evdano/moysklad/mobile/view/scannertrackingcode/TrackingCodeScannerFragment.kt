/*
 * Runs the full-screen tracking-code scanner as the view half of a presenter, which is built in
 * onCreate from the serialized TrackingScannerBundle argument. Codes from the scanner's
 * barcodeSubject go to the presenter, which drives the screen back through this class's view
 * methods: card model, stub, progress, dialogs, and pause or resume. Closing and login requests go
 * to the host activity, but only when it implements IScannerActivity. The order is onCreate
 * (creating the presenter and calling presenter.onCreate), then onViewCreated (binding views and
 * then presenter.subscribe), then onDestroyView (dispose, unsubscribe, remove the lifecycle
 * observer).
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.mobile.barcodescanner.BarcodeScanner
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.extensions.ensurePermissionsGranted
import com.evdano.moysklad.mobile.common.utils.bindAutoNavBarCloser
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.scannerAssortment.IKeyEventListener
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric
import com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel.TrackingScannerCardVM
import com.evdano.moysklad.mobile.viewcomponents.extensions.showFragmentSnackBar
import com.evdano.moysklad.mobile.widgets.pdt.PdtBarcodeScanner

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class TrackingCodeScannerFragment: BaseFragment(), ITrackingScannerProtocol.ITrackingScannerView, BackButtonable,
    IKeyEventListener {

    companion object {
        private const val ARG_SCANNER_ACTION = "scanner_action"
        /**
         * Passed to ensurePermissionsGranted in requestPermissions.
         */
        private const val PERMISSIONS_REQUEST_CODE = 1

        /**
         * The bundle is stored under ARG_SCANNER_ACTION, the key onCreate reads back; a fragment
         * created without it never gets a presenter.
         */
        fun newInstance(action: TrackingScannerBundle): TrackingCodeScannerFragment {
            val  fragment = TrackingCodeScannerFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SCANNER_ACTION, action)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var smartScannerFactory: SmartScannerFactory
    @Inject
    lateinit var presenterFabric: TrackingScannerPresenterFabric

    /**
     * Stays null when the argument is missing; every call on it uses ?. so the screen then ignores
     * input, and Esc and Enter report false.
     */
    private var presenter: ITrackingScannerProtocol.ITrackingScannerPresenter? = null

    private var progressBar: View? = null
    private var scannerStub: View? = null
    private var scanner: BarcodeScanner? = null
    private var disposable: Disposable? = null
    private var cardsView: TrackingScannerCardsVH? = null
    private var scanCardViewGroup: View? = null
    /**
     * Null while detached or when the host does not implement IScannerActivity; the requests
     * forwarded to it are then silently dropped.
     */
    private var scannerListener: IScannerActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scannerListener = context as? IScannerActivity
    }

    override fun onDetach() {
        super.onDetach()
        scannerListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills presenterFabric, which is read a few lines below, and
        // smartScannerFactory, which onViewCreated needs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // On a missing or mistyped argument this returns early, skipping the presenter, the system
        // UI listener and presenter.onCreate.
        val bundle = arguments?.getSerializable(ARG_SCANNER_ACTION) as? TrackingScannerBundle ?: return
        presenter = presenterFabric.create(bundle.scannerActionType, bundle.assortmentGtin)
        val autoNavBarCloser = activity?.bindAutoNavBarCloser()
        // Keeps the navigation bar hidden: when it reappears it is forced closed, and when it is
        // hidden the card group drops its window-inset padding. Before onViewCreated the card
        // group is null and that branch does nothing.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                autoNavBarCloser?.forceClose()
            } else {
                scanCardViewGroup?.fitsSystemWindows = false
                scanCardViewGroup?.setPadding(0, 0, 0, 0)
            }
        }
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            if (DeviceUtils.DEVICE_TYPE.isPdt) {
                R.layout.fragment_fullscreen_marking_scanner_pdt
            } else {
                R.layout.fragment_fullscreen_marking_scanner
            }, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing first stops scan results from reaching the presenter once the view is gone.
        disposable?.dispose()
        presenter?.unsubscribe()
        // Undoes the addObserver from onViewCreated.
        scanner?.let { lifecycle.removeObserver(it) }
    }

    override fun showRegularInterface() {
        scannerStub?.visibility = View.GONE
        scanner?.showScanner()
    }

    override fun showStub() {
        scannerStub?.visibility = View.VISIBLE
        scanner?.hideScanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null if the view is not a BarcodeScanner; the subscription,
        // observer, settings listeners and permission request are then skipped.
        scanner = view.findViewById<View>(R.id.scanner) as? BarcodeScanner
        // если плафома поддерживает сканер, то передаем его
        val device: IAtolSmartScannerDevice? = smartScannerFactory.create()
        // The device is used only when the scanner view is a PdtBarcodeScanner; otherwise it is
        // ignored.
        if (device != null) {
            val pdtScanner = scanner as? PdtBarcodeScanner
            pdtScanner?.setSmartScannerDevice(device)
        }
        scanner?.let {
            // Each emitted code goes to onScanResult, errors are only logged, and completion of
            // the subject is handled like a press of the close button.
            disposable = it.barcodeSubject.subscribe({ s ->
                presenter?.onScanResult(s)
            }, { e ->
                Log.e(
                    javaClass.canonicalName,
                    e.message ?: "MarkingCodeScannerFragment.onViewCreated"
                )
                e.printStackTrace()
            }, { presenter?.onCloseButtonClicked() })
            // Lets the scanner follow the fragment's lifecycle events.
            lifecycle.addObserver(it)
        }

        scanner?.soundSettingListener = { presenter?.onChangeScannerSoundSettings(it) }
        scanner?.vibrateSettingListener = { presenter?.onChangeScannerVibrateSettings(it) }
        scannerStub = view.findViewById(R.id.code_scanner_no_camera)
        progressBar = view.findViewById(R.id.code_scanner_progress_bar)
        scanCardViewGroup = view.findViewById(R.id.dialog_assortment_scan_card_view)
        // Next and cancel clicks on the cards are forwarded to the presenter.
        cardsView = TrackingScannerCardsVH(view).apply {
            setOnNextButtonClick(View.OnClickListener { presenter?.onNextButtonClicked() })
        }
        cardsView?.setOnCancelButtonClick(View.OnClickListener { presenter?.onCancelButtonClicked() })
        // Called last, so view methods the presenter invokes from here find every view bound;
        // before binding they would be no-ops on null fields.
        presenter?.subscribe()
    }

    override fun requestPermissions(): Completable {
        // Without a scanner view there is nothing to ask permission for, so it completes at once.
        return scanner?.ensurePermissionsGranted(this, PERMISSIONS_REQUEST_CODE) ?: Completable.complete()
    }

    override fun applyCardViewModel(cardViewModel: TrackingScannerCardVM) {
        cardsView?.applyViewModel(cardViewModel)
    }

    override fun onBackButtonPressed() {
        presenter?.onBackButtonClicked()
    }

    override fun showErrorDialog(title: String?, error: String?) {
        // Nothing is shown when the fragment has no context. The dialog is not cancelable, so only
        // its close button dismisses it, and the title is added only when one is given.
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(error)
                .setPositiveButton(R.string.error_dialog_close) { dialog, _ ->
                    dialog.cancel()
                }
                .setCancelable(false)

            title?.let { titleText ->
                builder.setTitle(titleText)
            }
            builder.create().show()
        }
    }

    override fun openLoginScreen() {
        scannerListener?.openLoginScreen()
    }

    override fun showParentProgressBar(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onEscPressed(): Boolean {
        // False when there is no presenter, leaving the key event unhandled.
        return presenter?.onEscPressed() ?: false
    }

    override fun onEnterPressed(): Boolean {
        return presenter?.onEnterPressed() ?: false
    }

    override fun resumeScan() {
        scanner?.resumeCameraPreview()
    }

    override fun pauseScan() {
        scanner?.pauseScanner()
    }

    override fun closeScreenCanceled() {
        scannerListener?.closeScreenCanceled()
    }

    override fun closeScreenSuccess() {
        scannerListener?.closeScreenSuccess()
    }

    override fun showSnackBar(messageRes: Int) {
        // The snack bar is shown only while attached to an IScannerActivity host.
        if (scannerListener != null) {
            showFragmentSnackBar(messageRes)
        }
    }
}
