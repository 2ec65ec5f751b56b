/*
 * Shows a live camera preview on a SurfaceView and keeps the camera's preview size, display
 * orientation and autofocus in step with the surface. Surface callbacks build Rx Completables that
 * stop and restart the preview on a single background scheduler and report on the main thread.
 * Autofocus is started directly when the surface is known to exist, and otherwise through a
 * delayed retry loop. The flags previewing, autoFocus and surfaceCreated are shared between these
 * paths and read by that loop. Every subscription is collected in compositeDisposable.
 */
package com.evdano.mobile.barcodescanner.msxzing

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.dm7.barcodescanner.core.CameraWrapper
import me.dm7.barcodescanner.core.DisplayUtils

@SuppressLint("ViewConstructor")
class MsCameraPreview(context: Context,
                      cameraWrapper: CameraWrapper,
                      previewCallback: Camera.PreviewCallback) : SurfaceView(context), SurfaceHolder.Callback {

    companion object {
        private const val TAG = "CameraPreview"
        /**
         * Caps the retries in scheduleAutoFocus; with the first attempt that gives at most 21
         * attempts, about one second apart.
         */
        private const val MAX_INITIAL_TRY_COUNT = 20
    }

    private var cameraWrapper: CameraWrapper? = null
    private var previewing = true
    private var autoFocus = true
    private var shouldScaleToFill = true
    private var previewCallback: Camera.PreviewCallback? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the first surfaceCreated callback, and in that case scheduleAutoFocus falls
     * back to checking whether the holder's surface is valid.
     */
    private var surfaceCreated: Boolean? = null
    /**
     * Each finished focus cycle schedules the next one, so focusing repeats for as long as the
     * retry loop's conditions hold.
     */
    private val autoFocusCB = Camera.AutoFocusCallback { _, _ -> scheduleAutoFocus() }

    init {
        init(cameraWrapper, previewCallback)
    }

    /**
     * Combines the sensor's mounting angle with the screen rotation. For a back camera at 90 with
     * rotation 0: (90-0+360)%360 = 90. For a front camera at 270 with rotation 90: (270+90)%360 =
     * 0, then (360-0)%360 = 0.
     */
    private fun getDisplayOrientation(): Int {
        if (cameraWrapper == null) {
            return 0
        }

        val degrees: Int
        val info = Camera.CameraInfo()
        // A camera id of -1 falls back to the info for camera 0.
        if (cameraWrapper!!.mCameraId == -1) {
            Camera.getCameraInfo(0, info)
        } else {
            Camera.getCameraInfo(cameraWrapper!!.mCameraId, info)
        }

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            else -> degrees = 0
        }

        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360
        }
        return result
    }

    private val optimalPreviewSize: Camera.Size?
        get() {
            if (cameraWrapper == null) {
                return null
            }
            val parameters = cameraWrapper?.mCamera?.parameters
            val sizes = parameters?.supportedPreviewSizes

            val viewWidth: Int
            val viewHeight: Int
            // Camera sizes are reported in landscape, so in portrait the view's sides are swapped
            // before comparing.
            if (DisplayUtils.getScreenOrientation(context) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                viewWidth = this.height
                viewHeight = this.width
            } else {
                viewWidth = this.width
                viewHeight = this.height
            }

            val ASPECT_TOLERANCE = 0.1
            // For a 1080x1920 portrait view this gives 1920/1080 ≈ 1.78. Of 1280x720 (height
            // difference 360) and 1920x1080 (difference 0), 1920x1080 is chosen.
            val targetRatio = viewWidth.toDouble() / viewHeight

            if (sizes == null) return null

            var optimalSize: Camera.Size? = null
            var minDiff = java.lang.Double.MAX_VALUE

            val targetHeight = viewHeight
            // Try to find an size match aspect ratio and size
            for (size in sizes) {
                val ratio = size.width.toDouble() / size.height
                // Sizes whose ratio differs from the target by more than 0.1 are skipped in this
                // first pass.
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight).toDouble()
                }
            }

            // Cannot find the one match the aspect ratio, ignore the requirement
            if (optimalSize == null) {
                // The second pass ignores the aspect ratio and keeps the size whose height is
                // nearest to the view height.
                minDiff = java.lang.Double.MAX_VALUE
                for (size in sizes) {
                    if (Math.abs(size.height - targetHeight) < minDiff) {
                        optimalSize = size
                        minDiff = Math.abs(size.height - targetHeight).toDouble()
                    }
                }
            }

            // Prefer the largest supported size when the chosen one is below 640x480
            val bigEnough = 640 * 480
            val maxListSize = maxSize(sizes)
            // For example, a pick of 320x240 (76800 px) is below 307200 px; if the list holds
            // 1920x1080, the largest size is returned instead. If the largest size is exactly
            // 640x480, the pick is kept.
            if (optimalSize != null && optimalSize.width * optimalSize.height < bigEnough &&
                    maxListSize.height * maxListSize.width > bigEnough) {
                return maxListSize
            }
            return optimalSize
        }

    fun init(cameraWrapper: CameraWrapper, previewCallback: Camera.PreviewCallback) {
        setCamera(cameraWrapper, previewCallback)
        // Makes this view receive its own surface callbacks; it is called from the init block
        // during construction.
        holder.addCallback(this)
    }

    fun setCamera(cameraWrapper: CameraWrapper, previewCallback: Camera.PreviewCallback) {
        this.cameraWrapper = cameraWrapper
        this.previewCallback = previewCallback
    }

    fun setShouldScaleToFill(scaleToFill: Boolean) {
        this.shouldScaleToFill = scaleToFill
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceCreated = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (holder.surface == null) return

        // concatWith subscribes to showCameraPreview only after the stop finishes. Both run on
        // Schedulers.single, so camera calls from overlapping surface changes run one at a time.
        val disposable = stopCameraPreview()
                .concatWith(showCameraPreview())
                .subscribe(
                        { Log.d(TAG, "surfaceChanged") },
                        {
                            Log.e(TAG, it.toString(), it)
                            it.printStackTrace()
                        }
                )

        compositeDisposable.add(disposable)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared before the stop runs, so any pending autofocus retry sees the surface as gone.
        surfaceCreated = false

        val disposable = stopCameraPreview()
                .subscribe(
                        { Log.d(TAG, "surfaceDestroyed") },
                        {
                            Log.e(TAG, it.toString(), it)
                            it.printStackTrace()
                        }
                )

        compositeDisposable.add(disposable)
    }

    fun showCameraPreview(): Completable {
        return Completable.fromAction {
            cameraWrapper?.let {
                // Re-registers the callback that stopCameraPreview removes.
                holder.addCallback(this)
                previewing = true
                setupCameraParameters()
                it.mCamera.setPreviewDisplay(holder)
                it.mCamera.setDisplayOrientation(getDisplayOrientation())
                // A one-shot callback delivers only the next frame to previewCallback.
                it.mCamera.setOneShotPreviewCallback(previewCallback)
                it.mCamera.startPreview()
                if (autoFocus) {
                    // With a confirmed surface, focus starts at once; otherwise the delayed retry
                    // loop waits for the surface.
                    if (surfaceCreated == true) {
                        safeAutoFocus()
                    } else {
                        scheduleAutoFocus()
                    }
                }
            }
        }.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun stopCameraPreview(): Completable {
        return Completable.fromAction {
            cameraWrapper?.let {
                // Autofocus is cancelled and the frame callback is cleared before stopPreview.
                previewing = false
                holder.removeCallback(this)
                it.mCamera.cancelAutoFocus()
                it.mCamera.setOneShotPreviewCallback(null)
                it.mCamera.stopPreview()
            }
        }.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Starts autofocus; if the camera throws a RuntimeException, falls back to scheduleAutoFocus.
     */
    private fun safeAutoFocus() {
        try {
            cameraWrapper?.mCamera?.autoFocus(autoFocusCB)
        } catch (re: RuntimeException) {
            scheduleAutoFocus()
        }
    }

    /**
     * These subclass Throwable, not Exception, so the catch in scheduleAutoFocus does not
     * intercept them. The Repeat type makes retryWhen resubscribe, and any other error ends the
     * loop.
     */
    private class RepeatInitAutoFocusException : Throwable()

    private class InitAutoFocusException : Throwable()

    private fun setupCameraParameters() {
        val optimalSize = optimalPreviewSize
        val parameters = cameraWrapper?.mCamera?.parameters
        if (optimalSize != null && parameters != null) {
            // The preview size is set only when both a size and the parameters exist; the
            // parameters are then written back unchanged or updated.
            parameters.setPreviewSize(optimalSize.width, optimalSize.height)
        }
        cameraWrapper?.mCamera?.parameters = parameters
    }

    /**
     * Expects a non-empty list, since an empty one makes sizes[0] throw. When several sizes share
     * the largest area, the first of them wins.
     */
    private fun maxSize(sizes: List<Camera.Size>): Camera.Size {
        var maxArea = 0
        var maxIndex = 0
        for (s in sizes.indices) {
            val size = sizes[s]
            val currArea = size.height * size.width
            if (currArea > maxArea) {
                maxArea = currArea
                maxIndex = s
            }
        }
        return sizes[maxIndex]
    }

    fun setAutoFocus(state: Boolean) {
        // Ignored when there is no camera or the preview is stopped, and the stored autoFocus flag
        // is left unchanged then as well.
        if (cameraWrapper != null && previewing) {
            if (state == autoFocus) {
                return
            }
            autoFocus = state
            if (autoFocus) {
                if (surfaceCreated == true) {
                    Log.v(TAG, "Starting autofocus")
                    safeAutoFocus()
                } else {
                    scheduleAutoFocus()
                }
            } else {
                Log.v(TAG, "Cancelling autofocus")
                cameraWrapper?.mCamera?.cancelAutoFocus()
            }
        }
    }

    /**
     * Retries autofocus after a delay until the camera is previewing and the surface is valid.
     */
    private fun scheduleAutoFocus() {
        // Captured by the lambda and shared across resubscriptions, so the count keeps growing
        // over all retries.
        var tryCount = 0
        // Each attempt runs after a 1000 ms delay on the main thread. Because delayError is true,
        // failures are delayed too, which spaces the retries one second apart.
        val disposable = Completable.fromAction {
            // The explicit callback flag wins; when it is still null, the holder's surface
            // validity is used instead.
            val created = surfaceCreated ?: holder?.surface?.isValid
            val isCreated = created == true
            try {
                if (cameraWrapper != null && autoFocus && previewing && isCreated) {
                    cameraWrapper?.mCamera?.autoFocus(autoFocusCB)
                    return@fromAction
                } else {
                    if (tryCount < MAX_INITIAL_TRY_COUNT && autoFocus) {
                        tryCount++
                        throw RepeatInitAutoFocusException()
                    }
                    throw InitAutoFocusException()
                }
            } catch (error: Exception) {
                // Exceptions from camera.autoFocus are retried the same way until the count
                // reaches the cap, after which the original error is passed on.
                if (tryCount < MAX_INITIAL_TRY_COUNT && autoFocus) {
                    tryCount++
                    throw RepeatInitAutoFocusException()
                }
                throw error
            }
        }.delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true)
                .retryWhen { it.flatMap { if (it is RepeatInitAutoFocusException) Flowable.just(true) else Flowable.error(it) } }
                .subscribe(
                        { Log.d(TAG, "scheduleAutoFocus") },
                        {
                            Log.e(TAG, it.toString(), it)
                            it.printStackTrace()
                        }
                )

        compositeDisposable.add(disposable)
    }
}
