/*
 * Wraps a ZXing-based camera scanner view in a FrameLayout and publishes each accepted scan's text
 * through an Rx subject until the close button completes it. The view is created in
 * onFinishInflate. Until then every scanner call is skipped by the null checks.
 * Lifecycle-annotated methods run start, resume, pause and stop: they attach the view, open the
 * camera and run the preview, stop the preview, and finally close the camera and detach the view.
 * Results arriving within a second of the last emitted one are dropped. Sound and vibration
 * toggles are loaded from shared preferences at construction and saved again whenever the user
 * changes them.
 */
package com.evdano.mobile.barcodescanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.evdano.moysklad.mobile.common.ThrottleOnClickListenerImpl
import com.evdano.mobile.barcodescanner.msxzing.MSXingScannerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Implements BarcodeScanner as a layout view, so it is placed in a layout and also registered as a
 * lifecycle observer for the annotated methods to run.
 */
class BarcodeScannerImpl : FrameLayout, BarcodeScanner {

    private var scannerContainer: FrameLayout? = null
    private var closeButton: AppCompatImageButton? = null
    private var flashButton: AppCompatCheckBox? = null
    private var volumeButton: AppCompatCheckBox? = null
    private var vibrationButton: AppCompatCheckBox? = null
    private var switchButton: AppCompatImageButton? = null
    private var scannerView: MSXingScannerView? = null
    /**
     * Camera index passed to startCamera. It only ever holds 0 or 1; prepareCameraSwitch picks it
     * and switchCamera toggles it.
     */
    private var cameraId = 0
    private var isFlashOn = false
    /**
     * Keeps resumeScan from calling startCamera again while the camera is already open; stopScan
     * resets it.
     */
    private var isCameraOpen = false
    /**
     * Set by pauseScanner so that any later resumeScan, including lifecycle resumes, stops the
     * preview again right after restarting it.
     */
    private var isCameraForcePaused = false

    //Default supported formats
    private val defaultBarcodeFormatSet = setOf(
        BarcodeFormat.EAN_8,
        BarcodeFormat.EAN_13,
        BarcodeFormat.CODE_128,
        BarcodeFormat.DATA_MATRIX
    )

    /**
     * A PublishSubject gives subscribers only the results emitted after they subscribe; closing
     * completes it, and nothing more is emitted after that.
     */
    private val publishSubject = PublishSubject.create<ResultContainer<String>>()
    override val barcodeSubject: Observable<ResultContainer<String>>
        get() = publishSubject

    override var vibrateSettingListener: ((Boolean) -> Unit)? = null
    override var soundSettingListener: ((Boolean) -> Unit)? = null

    private var isVibrationOn = true
    private var isSoundOn = true

    /**
     * -1 marks that no result has been emitted yet, so the first scan always passes the throttle.
     */
    private var previousTime = -1L

    private val resultHandler = object : MSXingScannerView.ResultHandler {

        override fun handleResult(rawResult: Result?) {
            val curTime = System.currentTimeMillis()

            // Example: a result at 5000 ms is emitted; one at 5600 ms (600 < 1000) is dropped; one
            // at 6200 ms (1200) is emitted. Dropped results do not move previousTime, so the
            // window counts from the last emitted result.
            if (previousTime != -1L && curTime - previousTime < THROTTLE_SCAN_TIME) {
                // The dropped result is not emitted; scanning is resumed through the same path as
                // a lifecycle resume, which also honours the force-pause flag.
                resumeScan()
            } else {
                rawResult?.run {
                    publishSubject.onNext(ResultContainer.create(text))
                }

                // Also updated when rawResult is null, so an empty result still starts a new
                // one-second window.
                previousTime = curTime
            }
        }
    }

    private var isStatusBarInteraction = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * The attribute is read before init because init decides the status bar plug's size from
     * isStatusBarInteraction; the context-only constructor leaves it false, hiding the plug.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs, R.styleable.BarcodeScannerImpl
        ).run {
            isStatusBarInteraction = getBoolean(R.styleable.BarcodeScannerImpl_is_statusbar_interaction, false)
            recycle()
        }

        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.barcode_scanner, this)
        scannerContainer = findViewById(R.id.code_scanner_container)
        closeButton = findViewById(R.id.close_btn)
        flashButton = findViewById(R.id.flash_btn)
        volumeButton = findViewById(R.id.volume_btn)
        vibrationButton = findViewById(R.id.vibration_btn)
        switchButton = findViewById (R.id.switch_camera_btn)

        val statusBarPlug = findViewById<FrameLayout>(R.id.status_bar_plug)
        statusBarPlug?.run {
            if(!isStatusBarInteraction) {
                visibility = View.GONE
            }

            else {
                // Looks up the platform's status bar height dimension; if the id is not found the
                // plug gets height 0.
                val resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight =
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

                // Keeps the plug's existing width and replaces only its height with
                // ConstraintLayout params.
                layoutParams = ConstraintLayout.LayoutParams(layoutParams.width, statusBarHeight)
            }
        }

        // Sound defaults to on and vibration to off when nothing has been saved yet.
        isSoundOn = getSoundStateOn(context)
        volumeButton?.isChecked = isSoundOn

        isVibrationOn = getVibrateStateOn(context)
        vibrationButton?.isChecked = isVibrationOn
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        scannerView = MSXingScannerView(context).apply {
            switchFlash(false)
        }

        scannerView?.setAutoFocus(true)
        scannerView?.setFormats(defaultBarcodeFormatSet)

        closeButton?.setOnClickListener {
            publishSubject.onComplete()
        }
    }

    /**
     * Drops the result handler, and the flag makes later resumes stop the preview again until
     * resumeCameraPreview clears it.
     */
    override fun pauseScanner() {
        isCameraForcePaused = true
        scannerView?.resetResultHandler()
    }

    override fun resumeCameraPreview() {
        isCameraForcePaused = false
        resumeScan()
    }

    override fun showScanner() {
        scannerContainer?.visibility = View.VISIBLE
        resumeScan()
    }

    override fun hideScanner() {
        scannerContainer?.visibility = View.GONE
        pauseScan()
    }

    override fun setBarcodeFormats(formatSet: Set<BarcodeFormat>) {
        scannerView?.setFormats(formatSet)
    }

    /**
     * Wires the feature toggles before attaching the scanner view; they are re-read and their
     * listeners re-set on every start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun startScan() {
        prepareForFeatures()
        scannerView?.let { scannerContainer?.addView(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeScan() {
        scannerView?.let {
            // Without permission or a camera the camera is not started, but the preview resume
            // below still runs.
            if (isCameraPermissionGranted() && !isCameraOpen) {
                isCameraOpen = true
                it.startCamera(cameraId)
            }

            it.resumeCameraPreview(resultHandler)
            if (isCameraForcePaused) {
                it.stopCameraPreview()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseScan() {
        scannerView?.stopCameraPreview()
    }

    /**
     * Closes the camera and detaches the view, undoing startScan so the next start can add it
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopScan() {
        scannerView?.let {
            isCameraOpen = false
            it.stopCamera()
        }

        scannerContainer?.removeView(scannerView)
    }

    /**
     * Below Android M camera permission is granted at install, so only the camera feature is
     * checked there.
     */
    private fun isCameraPermissionGranted() =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)

    private fun prepareForFeatures() {
        prepareVibration()
        prepareFlash()
        prepareCameraSwitch()
        prepareSoundEffect()
    }

    private fun prepareVibration() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            // The checkbox was set from preferences in init, so this sends the saved state to the
            // listener.
            isVibrationOn = vibrationButton?.isChecked ?: false
            vibrateSettingListener?.invoke(isVibrationOn)

            vibrationButton?.setOnCheckedChangeListener { _, isChecked ->
                isVibrationOn = isChecked
                vibrateSettingListener?.invoke(isVibrationOn)
                putVibrateStateOn(isVibrationOn)
            }
        } else {
            vibrationButton?.run {
                alpha = 0.7f
                isChecked = false
                isEnabled = false
            }
            // On devices without a vibrator the saved vibration setting is forced to off.
            putVibrateStateOn(false)
        }
    }

    private fun prepareFlash() {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton?.setOnCheckedChangeListener { _, isChecked ->
                scannerView?.switchFlash(isChecked)
            }

            isFlashOn = flashButton?.isChecked ?: false
        } else {
            flashButton?.run {
                alpha = 0.7f
                isEnabled = false
            }
            isFlashOn = false
        }
    }

    private fun prepareCameraSwitch() {
        val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        val hasCameraFront = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

        // Only a front camera selects index 1 and only a back camera selects index 0, each
        // disabling the switch; otherwise the switch toggles cameras.
        if (!hasCamera && hasCameraFront) {
            cameraId = 1
            switchButton?.run {
                alpha = 0.7f
                isEnabled = false
            }
        }

        else if (hasCamera && !hasCameraFront) {
            cameraId = 0
            switchButton?.run {
                alpha = 0.7f
                isEnabled = false
            }
        }

        else
            switchButton?.setOnClickListener(object : ThrottleOnClickListenerImpl() {
                override fun onThrottleClick(view: View?) {
                    switchCamera()
                }
            })
    }

    private fun prepareSoundEffect() {
        isSoundOn = volumeButton?.isChecked ?: false
        // The listener is invoked once with the current state even if the user never touches the
        // toggle.
        soundSettingListener?.invoke(isSoundOn)

        volumeButton?.setOnCheckedChangeListener { _, isChecked ->
            isSoundOn = isChecked
            soundSettingListener?.invoke(isSoundOn)
            putSoundStateOn(isSoundOn)
        }
    }

    /**
     * Stops the current camera and starts the other index; isCameraOpen stays true through the
     * switch.
     */
    private fun switchCamera() {

        scannerView?.stopOnCameraSwitch()
        cameraId = if (cameraId == 0) {
            1
        } else {
            0
        }
        scannerView?.startCamera(cameraId)
    }

    private fun getVibrateStateOn(context: Context) =
        context.getSharedPreferences(SCANNER_PREFS, Context.MODE_PRIVATE)
            .getBoolean(PREFS_VIBRATE_STATE_ON, false)


    private fun getSoundStateOn(context: Context) =
        context.getSharedPreferences(SCANNER_PREFS, Context.MODE_PRIVATE)
            .getBoolean(PREFS_SOUND_STATE_ON, true)

    /**
     * apply writes the preference asynchronously, without reporting failure.
     */
    private fun putVibrateStateOn(isVibrationOn: Boolean) {
        context.getSharedPreferences(SCANNER_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(PREFS_VIBRATE_STATE_ON, isVibrationOn)
            .apply()
    }

    private fun putSoundStateOn(isSoundOn: Boolean) {
        context.getSharedPreferences(SCANNER_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(PREFS_SOUND_STATE_ON, isSoundOn)
            .apply()
    }
}

/**
 * Minimum time in milliseconds between two emitted scan results.
 */
private const val THROTTLE_SCAN_TIME = 1000L
private const val SCANNER_PREFS = "BARCODESCANNER_PREFS"
private const val PREFS_VIBRATE_STATE_ON = "CAMERA_VIBRATE_STATE_ON"
private const val PREFS_SOUND_STATE_ON = "CAMERA_SOUND_STATE_ON"
