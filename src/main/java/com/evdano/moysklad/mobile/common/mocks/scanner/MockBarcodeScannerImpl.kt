/*
 * Lets a barcode be typed into a text field instead of being read by a camera, behind the
 * BarcodeScanner interface. The constructors run init, which inflates the layout, looks up the
 * views and moves the menu down by the status bar height. onFinishInflate then wires the buttons:
 * send hides the keyboard and emits the typed text through barcodeSubject, and close completes
 * that stream. The order matters, because the listeners use views that only init assigns.
 */
package com.evdano.moysklad.mobile.common.mocks.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.evdano.mobile.barcodescanner.BarcodeScanner
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MockBarcodeScannerImpl : FrameLayout, BarcodeScanner {

    /**
     * The camera lifecycle calls do nothing here, since input comes only from the text field.
     */
    override fun resumeCameraPreview() {}
    override fun hideScanner() {}
    override fun pauseScanner() {}
    override fun showScanner() {}

    /**
     * This class stores these listeners but never calls them.
     */
    override var vibrateSettingListener: ((isVibrateOn: Boolean) -> Unit)? = null
    override var soundSettingListener: ((isSoundOn: Boolean) -> Unit)? = null

    private lateinit var etBarcode: EditText
    private lateinit var barcodeBtn: MaterialButton
    private lateinit var closeBtn: AppCompatImageButton
    private var menuRoot: ConstraintLayout? = null

    /**
     * A PublishSubject delivers only events emitted after a subscriber subscribes, so a code sent
     * earlier is lost; after onComplete, later onNext calls are ignored.
     */
    private val publishSubject: PublishSubject<ResultContainer<String>> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so that callers cannot push values into the subject.
     */
    override val barcodeSubject: Observable<ResultContainer<String>> = publishSubject

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.mock_barcode_scanner, this)
        etBarcode = findViewById(R.id.code_text_field)
        barcodeBtn = findViewById(R.id.send_code)
        closeBtn = findViewById(R.id.close_btn)
        closeBtn.contentDescription = "Navigate up"
        menuRoot = findViewById(R.id.scanner_menu_root)

        var statusBarHeight = 0

        // getIdentifier returns 0 when the platform has no such dimension, and statusBarHeight
        // then stays 0.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }

        // Push the menu below the status bar
        menuRoot?.apply {
            val params = FrameLayout.LayoutParams(layoutParams)
            // Only the top margin is set from the lookup; for example, a 72 px status bar gives
            // the menu a 72 px top margin.
            params.setMargins(params.leftMargin, statusBarHeight, params.rightMargin, params.bottomMargin)
            layoutParams = params
        }
    }

    /**
     * The framework calls onFinishInflate when this view is inflated from XML, and by then init
     * has run in the constructor, so the lateinit buttons are set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        closeBtn.setOnClickListener {
            // Completing the subject ends the stream for every subscriber, so no further code can
            // be sent after close.
            publishSubject.onComplete()
        }
        barcodeBtn.setOnClickListener {
            KeyboardUtils.hideKeyboard(etBarcode)
            // The field's current text is sent as it is, so an empty field emits an empty string.
            publishSubject.onNext(ResultContainer.create(etBarcode.text.toString()))
        }
    }

    /**
     * Both constructors call init so the views exist before any listener is attached.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }
}
