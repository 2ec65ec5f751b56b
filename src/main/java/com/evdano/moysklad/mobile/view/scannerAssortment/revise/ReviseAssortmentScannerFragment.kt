/*
 * Runs a full-screen barcode scanner for revising assortment. It links a camera or PDT scanner
 * view and an assortment card to a presenter, then relays scans, button taps, quantity edits and
 * key presses to that presenter, which tells the fragment what to show. onCreate builds the
 * presenter from the serialized arguments. onViewCreated finds the views, subscribes to scanner
 * barcodes, builds the card and only then calls presenter.subscribe. onDestroyView disposes the
 * subscription and unsubscribes. Navigation goes through the host context when it implements
 * ScannerInterface, which is held from onAttach to onDetach.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.revise

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver

import com.google.android.material.snackbar.Snackbar
import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.mobile.barcodescanner.BarcodeScanner
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.extensions.ensurePermissionsGranted
import com.evdano.moysklad.mobile.common.extensions.setFormatQuantityText
import com.evdano.moysklad.mobile.common.extensions.cleanupInputQuantity
import com.evdano.moysklad.mobile.common.utils.bindAutoNavBarCloser
import com.evdano.moysklad.mobile.dialogs.CreateAssortmentExtendedDialog
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.scannerAssortment.IKeyEventListener
import com.evdano.moysklad.mobile.view.scannerAssortment.ScannerInterface
import com.evdano.moysklad.mobile.view.scannerAssortment.ScannerProtocol
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerCardVH
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVM
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData
import com.evdano.moysklad.mobile.view.utils.setGone
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import com.evdano.moysklad.mobile.viewcomponents.extensions.showFragmentSnackBar
import com.evdano.moysklad.mobile.widgets.pdt.PdtBarcodeScanner

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Acts as the presenter's view and as a barcode consumer, and receives back-button and hardware
 * Esc/Enter key events.
 */
class ReviseAssortmentScannerFragment : BaseFragment(), ScannerProtocol.ScannerView, ScannerProtocol.BarcodeConsumer, BackButtonable, IKeyEventListener {

    @Inject
    lateinit var presenterFactory: ReviseAssortmentScannerPresenterFactory

    /**
     * Built in onCreate from presenterFactory and the input data; every later callback calls into
     * it.
     */
    lateinit var presenter: ScannerProtocol.ScannerPresenter

    /**
     * The host activity when it implements ScannerInterface, otherwise null. While null,
     * navigation calls and snackbars do nothing.
     */
    private var scannerListener: ScannerInterface? = null

    private var assortmentCardView: DocumentAssortmentScannerCardVH? = null
    private var scanner: BarcodeScanner? = null
    private var progressBar: View? = null
    private var scannerStub: View? = null
    /**
     * Subscription to the scanner's barcodeSubject, made in setupScannerView and disposed in
     * onDestroyView.
     */
    private var barcodeScannerDisposable: Disposable? = null
    private var scanCardViewGroup: View? = null
    private var scanCardView: View? = null

    @Inject
    lateinit var smartScannerFactory: SmartScannerFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null rather than throwing when the host lacks the
        // interface.
        scannerListener = context as? ScannerInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both factories are set before the presenter is
        // created below.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        // If the arguments hold no AssortmentScannerInputData, the method stops here. Neither the
        // presenter nor the system UI listener is set up; newInstance is what stores this data.
        val inputData = (arguments?.getSerializable(SCANNER_DATA) as? AssortmentScannerInputData) ?: return

        presenter = presenterFactory.create(inputData)
        presenter.onCreate(this)

        val autoBarCloser = activity?.bindAutoNavBarCloser()
        // When the HIDE_NAVIGATION flag is cleared, the navigation bar has appeared and the auto
        // closer is forced to hide it. Once the bar is hidden, the card group drops
        // fitsSystemWindows and its padding, undoing the touch handler that turns
        // fitsSystemWindows on.
        activity?.window
                ?.decorView
                ?.setOnSystemUiVisibilityChangeListener { visibility ->
                    if (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) {
                        autoBarCloser?.forceClose()
                    } else {
                        scanCardViewGroup?.fitsSystemWindows = false
                        scanCardViewGroup?.setPadding(0, 0, 0, 0)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // PDT devices get their own layout; other devices get the camera scanner layout.
        val layoutId =
                if (DeviceUtils.DEVICE_TYPE.isPdt) R.layout.fragment_fullscreen_scanner_pdt
                else R.layout.fragment_fullscreen_scanner

        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views must be found before scanner and card setup, because both use these fields.
        findViews(view)

        setupScannerView()

        setupCardView(view)

        // Subscribing last means any view updates the presenter pushes right away find the scanner
        // and card already built.
        presenter.subscribe()
    }

    private fun findViews(parentView: View) {
        // If the view is not a BarcodeScanner this stays null, and every later scanner call is
        // skipped by the safe calls.
        scanner = parentView.findViewById<View>(R.id.scanner) as? BarcodeScanner
        scannerStub = parentView.findViewById(R.id.code_scanner_no_camera)
        progressBar = parentView.findViewById(R.id.code_scanner_progress_bar)
        scanCardViewGroup = parentView.findViewById(R.id.dialog_assortment_scan_card_view)
        scanCardView = parentView.findViewById(R.id.scan_card_view)
    }

    private fun setupScannerView() {
        // Setup barcode scanner
        val smartScanner = smartScannerFactory.create()
        // Hand the smart scanner device, if there is one, to the PDT scanner view
        smartScanner?.let { (scanner as? PdtBarcodeScanner)?.setSmartScannerDevice(it) }

        // Sound and vibration setting changes from the scanner view are reported to the presenter.
        scanner?.soundSettingListener = { presenter.onChangeScannerSoundSettings(it) }
        scanner?.vibrateSettingListener = { presenter.onChangeScannerVibrateSettings(it) }
        // Each barcode goes to onScanResult. Errors are only logged, with the method name as the
        // fallback message. Completion of the stream is handled like a close request.
        barcodeScannerDisposable = scanner?.barcodeSubject?.subscribe(
                { presenter.onScanResult(it) },
                { err ->
                    Log.e(javaClass.canonicalName, err.message
                            ?: "${javaClass.simpleName}.onViewCreated()")
                    err.printStackTrace()
                }, { presenter.onCloseScreenPressed() })
        // The scanner follows the fragment lifecycle until onDestroyView removes it as an
        // observer.
        scanner?.let { lifecycle.addObserver(it as LifecycleObserver) }
    }

    private fun setupCardView(parentView: View) {
        // Setup card view
        val quantityWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The cleaned quantity always goes to the presenter. The field text is rewritten
                // with the formatted value only when the returned flag is false.
                val (newQuantity, needUpdate) = p0?.toString()
                        .cleanupInputQuantity()
                if (!needUpdate) {
                    assortmentCardView?.quantityField?.setFormatQuantityText(newQuantity)
                }
                presenter.onAssortmentCountInput(newQuantity)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }

        // The touch listener returns false, so the event still reaches the touched view. On
        // ACTION_UP it turns fitsSystemWindows back on for the card group.
        assortmentCardView = DocumentAssortmentScannerCardVH(
                parentView,
                presenter::onItemClick,
                quantityWatcher,
                { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        scanCardViewGroup?.fitsSystemWindows = true
                    }
                    false
                })

        assortmentCardView?.run {
            incrementButton?.setOnClickListener { presenter.onIncrementClick() }
            decrementButton?.setOnClickListener { presenter.onDecrementClick() }
            cancelButton?.setOnClickListener { presenter.onCancelClick() }
            createButton?.setOnClickListener { presenter.onCreateClick() }
            addButton?.setOnClickListener { presenter.onAddClick() }
            addToDocumentButton?.setOnClickListener { presenter.onAddToDocumentClick() }
            nextButton?.setOnClickListener { presenter.onNextClick() }
            // Reaching the end of the card's list asks the presenter for more items.
            // showPaginationLoader then toggles the list's loading row.
            listEndListener = presenter::onListEnd
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the quantity field's cursor is hidden again.
        assortmentCardView?.quantityField?.isCursorVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing first stops scans from reaching the presenter after it unsubscribes.
        barcodeScannerDisposable?.dispose()
        presenter.unsubscribe()
        scanner?.let { lifecycle.removeObserver(it as LifecycleObserver) }
    }

    override fun onDetach() {
        super.onDetach()
        scannerListener = null
    }

    override fun onBackButtonPressed() {
        presenter.onCloseScreenPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                presenter.onCloseScreenPressed()
                true
            } else super.onOptionsItemSelected(item)

    override fun closeScreen() {
        // Closing is left to the host; with no ScannerInterface host nothing happens.
        scannerListener?.closeScreen()
    }

    override fun updateView(viewModel: AssortmentScannerCardVM) {
        // The card redraws itself from the presenter's view model.
        assortmentCardView?.applyViewModel(viewModel)
    }

    override fun resumeScan() {
        scanner?.resumeCameraPreview()
    }

    override fun pauseScan() {
        scanner?.pauseScanner()
    }

    override fun showMainUi(show: Boolean) {
        // do nothing
    }

    override fun showErrorUi(errorMessage: String?) {
        // do nothing
    }

    override fun openCreateAssortmentDialog(types: List<EntityType>) {
        val dialog = CreateAssortmentExtendedDialog.newInstance(types,
                { presenter.onActionCanceled() },
                { presenter.onNewAssortmentTypeSelected(it) })
        dialog.show(childFragmentManager, "dialog")
    }

    /**
     * Creation is opened by the host activity, with the scanned barcode and, if present, an
     * existing assortment.
     */
    override fun openCreateAssortmentScreen(barcode: ScannedBarcode, assortment: IAssortment?) {
        scannerListener?.openCreateAssortmentScreen(barcode, assortment)
    }

    override fun openSelectAssortmentScreen(barcode: ScannedBarcode, storeId: Id?, scope: String?) {
        scannerListener?.openSelectAssortmentScreen(barcode, storeId, scope)
    }

    override fun onBarcodeAdded(barcode: ScannedBarcode) {
        presenter.onBarcodeAdded(barcode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only non-PDT devices without a camera report this, because PDT devices scan without a
        // camera. The presenter already exists here, since this callback follows onCreate.
        if (!DeviceUtils.isCameraPresent() && !DeviceUtils.DEVICE_TYPE.isPdt) {
            presenter.onNoCamera()
        }
    }

    override fun showScanner(doShow: Boolean) {
        if (doShow) {
            scanner?.showScanner()
        } else {
            scanner?.hideScanner()
        }
    }

    override fun showStub(doShow: Boolean) {
        // setGone receives the inverse flag, so doShow = true makes the stub visible.
        scannerStub?.setGone(!doShow)
    }

    /**
     * Without a scanner view, the result completes at once and no permission is requested.
     */
    override fun requestPermissions(): Completable =
            scanner?.ensurePermissionsGranted(this, PERMISSIONS_REQUEST_CODE)
                    ?: Completable.complete()

    override fun showParentProgressBar(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This has an effect only when the list adapter is a BaseListAdapter; otherwise the call is
     * skipped.
     */
    override fun showPaginationLoader(show: Boolean) {
        ((assortmentCardView?.assortmentList?.adapter as? BaseListAdapter))?.setShowProgressBar(show)
    }

    override fun showErrorDialog(title: String?, error: String?) {
        // The dialog can be dismissed only with its close button. A null title leaves the dialog
        // without one, and without a context no dialog is shown.
        context?.let {
            val builder = AlertDialog.Builder(it)
                    .setMessage(error)
                    .setPositiveButton(R.string.error_dialog_close) { dialog, _ ->
                        dialog.cancel()
                    }.setCancelable(false)
            title?.let { builder.setTitle(it) }
            builder.create().show()
        }

    }

    override fun showSnackbar(message: String, showButton: Boolean, buttonText: String?) {
        // Runs only while the view exists and a ScannerInterface host is attached. The keyboard is
        // hidden first, and the snackbar text may wrap to up to five lines.
        view?.takeIf { scannerListener != null }?.let { view ->
            KeyboardUtils.hideKeyboard(view)
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
                (this.view.findViewById<TextView>(R.id.snackbar_text)).maxLines = 5
            }.show()
        }
    }

    override fun showSnackBar(messageRes: Int) {
        // Like showSnackbar, this shows nothing unless a ScannerInterface host is attached.
        if (scannerListener != null) showFragmentSnackBar(messageRes)
    }

    override fun openLoginScreen() {
        scannerListener?.openLoginScreen()
    }

    /**
     * Returns the presenter's answer on whether the key press was consumed.
     */
    override fun onEscPressed(): Boolean = presenter.onEscPressed()

    override fun onEnterPressed(): Boolean = presenter.onEnterPressed()

    override fun onCancel() = presenter.onActionCanceled()

    companion object {
        // Bundle key under which newInstance stores the input data and onCreate reads it back.
        private const val SCANNER_DATA: String = "scanner_data"
        // Request code passed to the permission helper when the scanner asks for permissions.
        private const val PERMISSIONS_REQUEST_CODE: Int = 1

        // Builds the fragment with the input data in its arguments, which onCreate needs to create
        // the presenter.
        fun newInstance(inputData: AssortmentScannerInputData): ReviseAssortmentScannerFragment {
            val fragment = ReviseAssortmentScannerFragment()
            val args = Bundle().apply {
                putSerializable(SCANNER_DATA, inputData)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
