/*
 * Shows a camera preview and reads barcodes from its frames with zxing. startCamera opens the
 * camera, puts an MsCameraPreview in the layout and reapplies the stored flash and focus settings.
 * stopCamera takes the preview out and releases the camera once its preview has stopped. Frames
 * reach onPreviewFrame one at a time, are turned upright in portrait, and are decoded both as they
 * are and inverted; a miss asks for the next frame, a hit goes to onDecoded. Scanning runs only
 * while a result handler is set.
 */
package com.evdano.mobile.barcodescanner.msxzing

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.dm7.barcodescanner.core.CameraUtils
import me.dm7.barcodescanner.core.CameraWrapper
import me.dm7.barcodescanner.core.DisplayUtils

/**
 * Camera scanner view built like dm7's ZXingScannerView, with MsCameraPreview as its preview.
 * Camera frames are decoded with zxing; a decoded result goes to the result handler once, after
 * which the handler is detached and the preview stopped until resumeCameraPreview.
 */
class MSXingScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Camera.PreviewCallback {

    /**
     * Called on the main thread. rawResult is nullable in the signature, but onDecoded only ever
     * passes a non-null result.
     */
    interface ResultHandler {
        fun handleResult(rawResult: Result?)
    }

    companion object {
        private const val TAG = "MSXingScannerView"
    }

    /**
     * Non-null only between startCamera and stopCamera; applyFlash and stopCamera return early
     * while it is null.
     */
    private var cameraWrapper: CameraWrapper? = null
    /**
     * Has the same lifetime as cameraWrapper; preview calls do nothing while it is null.
     */
    private var preview: MsCameraPreview? = null
    /**
     * Non-null means scanning; onPreviewFrame drops every frame while it is null.
     */
    private var resultHandler: ResultHandler? = null
    /**
     * The wanted torch state, kept while no camera is open and applied again by startCamera.
     */
    private var flashState = false
    /**
     * The wanted autofocus state, on by default; startCamera hands it to each new preview.
     */
    private var autoFocusState = true
    /**
     * One reader serves every decode, so the formats from setFormats hold for all later frames and
     * camera restarts.
     */
    private val multiFormatReader = MultiFormatReader()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val compositeDisposable = CompositeDisposable()

    /**
     * setHints replaces all earlier hints, so afterwards the format list is the only hint in
     * effect.
     */
    fun setFormats(formats: Set<BarcodeFormat>) {
        multiFormatReader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.toList()))
    }

    fun startCamera(cameraId: Int) {
        // getCameraInstance gives null when the camera can't be opened, and then nothing starts.
        val wrapper = CameraWrapper.getWrapper(CameraUtils.getCameraInstance(cameraId), cameraId) ?: return
        cameraWrapper = wrapper
        val cameraPreview = MsCameraPreview(context, wrapper, this)
        preview = cameraPreview
        // Removes any earlier child, such as a previous preview, so only the new preview is shown.
        removeAllViews()
        addView(cameraPreview)
        // Runs after cameraWrapper is assigned, because applyFlash reads the camera from it and
        // would otherwise do nothing.
        applyFlash()
        cameraPreview.setAutoFocus(autoFocusState)
    }

    fun stopCamera() {
        val wrapper = cameraWrapper ?: return
        val cameraPreview = preview
        // Clearing the fields first means flash and focus calls made while the release is pending
        // no longer reach the old camera.
        cameraWrapper = null
        preview = null
        removeAllViews()
        // The camera is released on the preview's scheduler, after its preview has stopped.
        val stop = cameraPreview?.stopCameraPreview() ?: Completable.complete()
        // With no preview, the stop step completes at once and the release still runs; errors are
        // only logged.
        compositeDisposable.add(stop
            .andThen(Completable.fromAction { wrapper.mCamera.release() }.subscribeOn(Schedulers.single()))
            .subscribe({}, { Log.e(TAG, it.toString(), it) }))
    }

    /**
     * Releases the current camera before another one is started; the result handler and the
     * flash and focus settings carry over to it.
     */
    fun stopOnCameraSwitch() {
        stopCamera()
    }

    fun stopCameraPreview() {
        preview?.let { compositeDisposable.add(it.stopCameraPreview().subscribe({}, { e -> Log.e(TAG, e.toString(), e) })) }
    }

    /**
     * Stores the handler even when no camera is open; the preview is shown only if one exists.
     */
    fun resumeCameraPreview(handler: ResultHandler) {
        resultHandler = handler
        preview?.let { compositeDisposable.add(it.showCameraPreview().subscribe({}, { e -> Log.e(TAG, e.toString(), e) })) }
    }

    /**
     * Leaves the preview alone; from now on onPreviewFrame drops every frame.
     */
    fun resetResultHandler() {
        resultHandler = null
    }

    fun switchFlash(isOn: Boolean) {
        flashState = isOn
        applyFlash()
    }

    fun setAutoFocus(state: Boolean) {
        autoFocusState = state
        preview?.setAutoFocus(state)
    }

    /**
     * Writes parameters only when the mode differs, so repeated calls with the same state don't
     * reconfigure the camera. A camera without flash is left untouched.
     */
    private fun applyFlash() {
        val camera = cameraWrapper?.mCamera ?: return
        if (!CameraUtils.isFlashSupported(camera)) return
        val parameters = camera.parameters
        val mode = if (flashState) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        if (parameters.flashMode != mode) {
            parameters.flashMode = mode
            camera.parameters = parameters
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        // Frames that arrive before resumeCameraPreview or after a result are ignored, and no
        // further frame is requested.
        if (resultHandler == null || data == null) return
        try {
            val size = camera.parameters.previewSize
            var width = size.width
            var height = size.height
            var frame: ByteArray = data
            // Frames are landscape; in portrait they are turned a quarter so that 1D codes read
            // along the screen.
            if (DisplayUtils.getScreenOrientation(context) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                frame = ByteArray(data.size)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // Turns the luminance plane a quarter turn clockwise: pixel (x, y) lands
                        // in row x, column height-1-y. In a 640x480 frame, (0, 0) goes to index
                        // 479, the right end of the first row of a 480-wide image.
                        frame[x * height + height - y - 1] = data[x + y * width]
                    }
                }
                // The rotated image is as wide as the old height and as tall as the old width, so
                // 640x480 becomes 480x640.
                width = size.height
                height = size.width
            }
            // Reads only the first width*height bytes as luminance and uses the whole frame with
            // no crop; false means no horizontal mirroring.
            val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
            val result = decode(BinaryBitmap(HybridBinarizer(source)))
                ?: decode(BinaryBitmap(HybridBinarizer(source.invert())))
            if (result != null) {
                onDecoded(result)
            } else {
                // A miss requests exactly one more frame, so frames are decoded one after another
                // instead of queuing up.
                camera.setOneShotPreviewCallback(this)
            }
        } catch (e: RuntimeException) {
            // The camera can be released while a frame is being read.
            Log.e(TAG, e.toString(), e)
        }
    }

    /**
     * Any ReaderException, such as no code found or a failed checksum, counts as no result.
     */
    private fun decode(bitmap: BinaryBitmap): Result? = try {
        multiFormatReader.decodeWithState(bitmap)
    } catch (e: ReaderException) {
        null
    } finally {
        // Clears the reader's per-decode state whether or not this attempt succeeded, so the next
        // one starts fresh.
        multiFormatReader.reset()
    }

    /**
     * A decoded result, from a camera frame or fed in by a run: handed on the main thread to the
     * current handler, which is detached first, and the preview stops until it is resumed.
     */
    fun onDecoded(result: Result) {
        mainHandler.post {
            // The handler is read and cleared on the main thread, so when several results are
            // posted close together only the first reaches it, unless a new handler was set in
            // between. Clearing before the call also lets handleResult set a new handler through
            // resumeCameraPreview without that handler being wiped.
            val handler = resultHandler
            resultHandler = null
            stopCameraPreview()
            handler?.handleResult(result)
        }
    }
}
