/*
 * Frame layout that inflates a scanner panel and hands all scanning to an attached smart scanner
 * device. Once setSmartScannerDevice supplies a device, that device's barcode stream replaces
 * barcodeSubject. From then on the close button, pause and resume, and the lifecycle callbacks are
 * all forwarded to the device. Until a device is set, each forwarding call does nothing and the
 * permission list comes back empty. A styled attribute decides whether a status-bar spacer is
 * hidden or sized to the system status bar.
 */
package com.evdano.moysklad.mobile.widgets.pdt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.moysklad.mobile.common.utils.recordIfError
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile2.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PdtBarcodeScannerImpl : FrameLayout, PdtBarcodeScanner {

    private var closeBtn: AppCompatImageButton? = null

    private var menuRoot: LinearLayout? = null

    private var scannerDevice: IAtolSmartScannerDevice? = null


    override var soundSettingListener: ((enabled: Boolean) -> Unit)? = null

    override var vibrateSettingListener: ((enabled: Boolean) -> Unit)? = null

    /**
     * setSmartScannerDevice replaces this property rather than feeding it, so subscribers must
     * read it after the device is set. Nothing in this class emits into the initial subject.
     */
    override var barcodeSubject: Observable<ResultContainer<String>> = PublishSubject.create()

    private var isStatusBarInteraction: Boolean = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // This is read before init because init uses isStatusBarInteraction to hide or size the
        // plug. The single-argument constructor leaves it false, so the plug is gone in that case.
        val ta = context.obtainStyledAttributes(attr, R.styleable.PdtBarcodeScannerImpl)
        isStatusBarInteraction = ta.getBoolean(R.styleable.PdtBarcodeScannerImpl_statusBarInteraction, false)
        ta.recycle()
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(com.evdano.moysklad.mobile.R.layout.pdt_barcode_scanner, this)
        closeBtn = findViewById(com.evdano.moysklad.mobile.R.id.close_btn)
        closeBtn?.contentDescription = "Navigate up"
        menuRoot = findViewById(com.evdano.moysklad.mobile.R.id.scanner_menu_root)
        findViewById<FrameLayout>(com.evdano.moysklad.mobile.R.id.status_bar_plug)?.let {
            if (!isStatusBarInteraction) {
                it.visibility = View.GONE
            } else { // plug takes the height of the system status bar
                // The id is looked up by name in the android package. If it is absent, the id is 0
                // and the plug gets height 0.
                val resId = it.resources.getIdentifier("status_bar_height", "dimen", "android")
                val height = if (resId > 0) it.resources.getDimensionPixelSize(resId) else 0

                // The new params keep the existing width and change only the height.
                it.layoutParams = LinearLayout.LayoutParams(it.layoutParams.width, height)
            }
        }
    }

    override fun setSmartScannerDevice(device: IAtolSmartScannerDevice) {
        // Each emitted result passes through recordIfError before it reaches subscribers.
        barcodeSubject = device.onScanBarcode()
                .doOnNext { it.recordIfError() }

        this.scannerDevice = device
    }

    override fun processAndGetLackingPermissions(): List<String> = scannerDevice?.processAndGetLackingPermissions() ?: listOf()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The device is read at click time, so a device attached after inflation is still used.
        closeBtn?.setOnClickListener { scannerDevice?.completeScan() }

    }

    override fun pauseScanner() {
        scannerDevice?.unsubscribe()
    }

    override fun resumeCameraPreview() {
        scannerDevice?.subscribe()
    }

    /** SCANNER METHODS */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun showScanner() {
        // Start and stop subscribe and unsubscribe the device, just as resumeCameraPreview and
        // pauseScanner do. With no device set, these calls do nothing.
        scannerDevice?.subscribe()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun hideScanner() {
        scannerDevice?.unsubscribe()
    }

    // forward resume/pause to the scanner device
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        scannerDevice?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        scannerDevice?.onPause()
    }
}
