/*
 * Hosts a full-screen barcode scanner for picking assortment items, and forwards scan results,
 * card button clicks, quantity typing and hardware key presses to a presenter built from the
 * serialized input data. The presenter drives the screen back through the ScannerView methods:
 * card view-model updates, scanner show/hide/pause, dialogs, snackbars and progress indicators.
 * Navigation requests go to the host activity, but only if it implements ScannerInterface. The
 * order matters: onCreate builds the presenter, onViewCreated wires the scanner and card and then
 * calls presenter.subscribe, and onDestroyView disposes the scan subscription and unsubscribes the
 * presenter.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document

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
import com.evdano.moysklad.mobile.common.extensions.formatInputQuantity
import com.evdano.moysklad.mobile.common.extensions.setFormatQuantityText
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

class DocumentAssortmentScannerFragment : BaseFragment(),
        ScannerProtocol.ScannerView,
        ScannerProtocol.BarcodeConsumer,
        BackButtonable, IKeyEventListener {

    /**
     * Returns false so the touch still reaches the quantity field. On finger-up it sets
     * fitsSystemWindows back to true, undoing the false that the system UI listener in onCreate
     * sets when the navigation bar hides.
     */
    private val quantityOnClickListener: (View, MotionEvent) -> Boolean = { _: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_UP) {
            scanCardViewGroup?.fitsSystemWindows = true
        }
        false
    }

    @Inject
    lateinit var presenterFactory: DocumentAssortmentScannerPresenterFactory
    /**
     * Assigned in onCreate from presenterFactory. Every view callback below calls it.
     */
    lateinit var presenter: ScannerProtocol.ScannerPresenter

    /**
     * Set in onAttach only when the host context implements ScannerInterface, otherwise null.
     * While null, the navigation calls do nothing and both snackbar methods show nothing.
     */
    private var scannerListener: ScannerInterface? = null
    @Inject
    lateinit var smartScannerFactory: SmartScannerFactory

    private var assortmentCardView: DocumentAssortmentScannerCardVH? = null

    /**
     * Subscription to the scanner's barcode stream, created in onViewCreated and disposed in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    private var scanner: BarcodeScanner? = null
    private var scannerStub: View? = null
    private var progressBar: View? = null
    private var scanCardViewGroup: View? = null

    override fun showProgressUi(visible: Boolean) {
        // Runs the default implementation from ScannerProtocol.ScannerView, chosen by the
        // qualified super call.
        super<ScannerProtocol.ScannerView>.showProgressUi(visible)
    }

    override fun showErrorUi(errorMessage: String?) {
    }

    override fun showMainUi(show: Boolean) {
    }

    override fun showSnackbar(message: String?, isButtonVisible: Boolean?, buttonText: String?) {
        // Both message and isButtonVisible are force-unwrapped, so a null in either throws
        // NullPointerException.
        showScannerSnackbar(message!!, isButtonVisible!!, buttonText)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        scannerListener = context as? ScannerInterface
    }

    override fun onDetach() {
        super.onDetach()
        scannerListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenterFactory is set before the presenter is built
        // below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Returns before any presenter is created if the arguments lack this key or hold another
        // type.
        val data = arguments?.getSerializable(SCANNER_DATA_KEY) as? AssortmentScannerInputData ?: return

        presenter = presenterFactory.create(data)
        presenter.onCreate(this)
        val bar = activity?.bindAutoNavBarCloser()

        // When the hide-navigation bit is clear (the bar is showing), the bar handle from
        // bindAutoNavBarCloser is forced closed. When the bit is set, e.g. visibility equal to
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION, the `and` gives a non-zero value, so the card drops its
        // system-window fitting and padding.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if (visibility.and(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                bar?.forceClose()
            } else {
                scanCardViewGroup?.fitsSystemWindows = false
                scanCardViewGroup?.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // PDT devices get their own scanner layout. Either layout must contain the view ids looked
        // up in onViewCreated.
        val layoutId =
                if (DeviceUtils.getDEVICE_TYPE().isPdt) R.layout.fragment_fullscreen_scanner_pdt
                else R.layout.fragment_fullscreen_scanner

        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A safe cast: if the view is not a BarcodeScanner, scanner stays null and every scanner
        // call in this class does nothing.
        scanner = view.findViewById<View>(R.id.scanner) as? BarcodeScanner

        val scannerDevice = smartScannerFactory.create()

        // A hardware scanner device is attached only when the factory returns one and the view is
        // a PdtBarcodeScanner.
        if (scannerDevice != null) {
            (scanner as? PdtBarcodeScanner)?.setSmartScannerDevice(scannerDevice)
        }

        // Each barcode goes to onScanResult. An error is only logged and ends the stream.
        // Completion is treated like a close request.
        scanner?.let { barcodeScanner ->
            disposable = barcodeScanner.barcodeSubject.subscribe({ result ->
                presenter.onScanResult(result)
            }, {
                Log.e(javaClass.canonicalName, it.message ?: "AssortmentScannerFragment.onViewCreated")
                it.printStackTrace()
            }, {
                presenter.onCloseScreenPressed()
            })
            // Observes the fragment's own lifecycle, not the view's, so it is removed explicitly
            // in onDestroyView.
            lifecycle.addObserver(barcodeScanner as LifecycleObserver)
        }

        scanner?.soundSettingListener = { checked: Boolean ->
            presenter.onChangeScannerSoundSettings(checked)
        }

        scanner?.vibrateSettingListener = { checked: Boolean ->
            presenter.onChangeScannerVibrateSettings(checked)
        }

        scannerStub = view.findViewById(R.id.code_scanner_no_camera)
        progressBar = view.findViewById(R.id.code_scanner_progress_bar)
        scanCardViewGroup = view.findViewById(R.id.dialog_assortment_scan_card_view)

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The formatted text is written back into the field. The presenter always gets the
                // formatted string, or an empty string when the editable is null.
                val quantityText: String? = p0?.toString()?.formatInputQuantity()
                quantityText?.let { assortmentCardView?.quantityField?.setFormatQuantityText(quantityText) }
                presenter.onAssortmentCountInput(quantityText ?: "")
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }

        // The card holder is built over the fragment's root view. A tap on a list row passes its
        // index to onItemClick.
        assortmentCardView = DocumentAssortmentScannerCardVH(
                parentView = view,
                onAssortmentClick = { index -> presenter.onItemClick(index) },
                quantityTextWatcher = textWatcher,
                quantityOnTouchListener = quantityOnClickListener)

        assortmentCardView?.incrementButton?.setOnClickListener { presenter.onIncrementClick() }
        assortmentCardView?.decrementButton?.setOnClickListener { presenter.onDecrementClick() }
        assortmentCardView?.cancelButton?.setOnClickListener { presenter.onCancelClick() }
        assortmentCardView?.createButton?.setOnClickListener { presenter.onCreateClick() }
        assortmentCardView?.addButton?.setOnClickListener { presenter.onAddClick() }
        assortmentCardView?.addToDocumentButton?.setOnClickListener { presenter.onAddToDocumentClick() }
        assortmentCardView?.nextButton?.setOnClickListener { presenter.onNextClick() }
        // Passed as a function reference, so the card can report reaching the end of its list.
        // showPaginationLoader toggles the matching spinner.
        assortmentCardView?.listEndListener = presenter::onListEnd

        // Called last, so the scanner, card and listeners already exist if the presenter calls
        // back into the view at once.
        presenter.subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Hides the quantity cursor on every resume.
        assortmentCardView?.quantityField?.isCursorVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops receiving scans before the presenter unsubscribes and the scanner's lifecycle
        // observer is removed.
        disposable?.dispose()
        presenter.unsubscribe()
        scanner?.let { lifecycle.removeObserver(it as LifecycleObserver) }
    }

    override fun closeScreen() {
        scannerListener?.closeScreen()
    }

    override fun updateView(viewModel: AssortmentScannerCardVM) {
        assortmentCardView?.applyViewModel(viewModel)
    }

    override fun resumeScan() {
        scanner?.resumeCameraPreview()
    }

    override fun pauseScan() {
        scanner?.pauseScanner()
    }

    override fun showScanner(doShow: Boolean) {
        if (doShow) {
            scanner?.showScanner()
        } else {
            scanner?.hideScanner()
        }
    }

    override fun showStub(doShow: Boolean) {
        scannerStub?.setGone(!doShow)
    }

    override fun requestPermissions(): Completable {
        // Without a scanner view this completes immediately, so the caller goes on as if the
        // permissions were granted.
        return scanner?.ensurePermissionsGranted(this, PERMISSIONS_REQUEST_CODE) ?: Completable.complete()
    }

    override fun openCreateAssortmentDialog(types: List<EntityType>) {
        // Dismissing the dialog reports onActionCanceled. Choosing a type passes it to
        // onNewAssortmentTypeSelected. The dialog is shown in the child fragment manager.
        CreateAssortmentExtendedDialog.newInstance(types,
                { presenter.onActionCanceled() },
                { presenter.onNewAssortmentTypeSelected(it) }
        ).show(childFragmentManager, "dialog")
    }

    override fun openCreateAssortmentScreen(barcode: ScannedBarcode, assortment: IAssortment?) {
        scannerListener?.openCreateAssortmentScreen(barcode, assortment)
    }

    override fun openSelectAssortmentScreen(barcode: ScannedBarcode, storeId: Id?, scope: String?) {
        scannerListener?.openSelectAssortmentScreen(barcode, storeId, scope)
    }

    /**
     * Entry point for a barcode supplied from outside this fragment. It goes to the presenter
     * unchanged.
     */
    override fun onBarcodeAdded(barcode: ScannedBarcode) {
        presenter.onBarcodeAdded(barcode)
    }

    override fun onCancel() {
        presenter.onActionCanceled()
    }

    override fun showParentProgressBar(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing unless the list adapter is a BaseListAdapter.
     */
    override fun showPaginationLoader(show: Boolean) {
        (assortmentCardView?.assortmentList?.adapter as? BaseListAdapter)?.setShowProgressBar(show)
    }

    /**
     * Does nothing while detached (no context). The dialog cannot be cancelled, so only its close
     * button dismisses it. The title is set only when given.
     */
    override fun showErrorDialog(title: String?, error: String?) {
        val ctx = context
        if (ctx != null) {
            val dialogBuilder = AlertDialog.Builder(ctx).apply {
                setMessage(error)
                setPositiveButton(R.string.error_dialog_close) { dialog, _ -> dialog.cancel() }
                setCancelable(false)
            }

            if (title != null) {
                dialogBuilder.setTitle(title)
            }

            dialogBuilder.create().show()
        }

    }

    /**
     * Shown only while the fragment has a view and a ScannerInterface host. The keyboard is hidden
     * first so it does not cover the snackbar, and the text may wrap to five lines.
     */
    private fun showScannerSnackbar(message: String, showButton: Boolean, buttonText: String?) {
        val view = view
        if (view != null && scannerListener != null) {
            KeyboardUtils.hideKeyboard(view)
            val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            snackBar.show()
        }
    }

    /**
     * Uses the same host check as showScannerSnackbar.
     */
    override fun showSnackBar(messageRes: Int) {
        if (scannerListener != null) {
            showFragmentSnackBar(messageRes)
        }
    }

    override fun openLoginScreen() {
        scannerListener?.openLoginScreen()
    }


    /**
     * Обработка нажатий на физическую клавиатуру
     */
    override fun onEscPressed(): Boolean {
        // Returns the presenter's answer on whether the key was consumed.
        return presenter.onEscPressed()
    }

    override fun onEnterPressed(): Boolean {
        return presenter.onEnterPressed()
    }

    /**
     * Back, the toolbar home button and completion of the barcode stream all end in
     * onCloseScreenPressed.
     */
    override fun onBackButtonPressed() {
        presenter.onCloseScreenPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is consumed here. Other items go to the base implementation.
        if (item.itemId == android.R.id.home) {
            presenter.onCloseScreenPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val SCANNER_DATA_KEY: String = "scanner_data"

        /**
         * Request code passed to ensurePermissionsGranted for the scanner's permissions.
         */
        private const val PERMISSIONS_REQUEST_CODE = 1

        /**
         * Stores inputData under the key that onCreate reads. Without it, onCreate returns before
         * building the presenter.
         */
        fun newInstance(inputData: AssortmentScannerInputData): DocumentAssortmentScannerFragment {
            val fragment = DocumentAssortmentScannerFragment()
            val args = Bundle().apply {
                putSerializable(SCANNER_DATA_KEY, inputData)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
