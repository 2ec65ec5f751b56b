/*
 * Types scanned barcodes into whichever EditText has focus, following the activity's lifecycle.
 * The constructor registers the object as an observer. On resume it subscribes to scan results and
 * then resumes the device. On pause it pauses the device and drops the subscription, and on
 * destroy it unregisters and releases the error listener. Successful scans are committed as text
 * through the focused field's input connection. Errors whose cause is a SmartProException go to
 * the listener, while other errors and failures of the stream itself are ignored.
 */
package com.evdano.mobile.atolsmart.processors

import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class SmartProEditTextProcessorImpl(
        activity: AppCompatActivity,
        private var onErrorAction: ErrorCallbackListener?,
        private val smartScannerDevice: IAtolSmartScannerDevice
) : PdtEditTextProcessor, LifecycleObserver {
    /**
     * Held weakly so this observer does not keep a destroyed activity alive; every use tolerates a
     * cleared reference.
     */
    private val activityRef = WeakReference(activity)
    private val compositeDisposable = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        compositeDisposable.add(smartScannerDevice.onScanBarcode()
                .subscribe({
                    when (it) {
                        is ResultContainer.Success -> {
                            val code = it.value

                            Log.d("Smart.Pro", "Code: $code")

                            val currentFocus = activityRef.get()?.currentFocus

                            // Type the scanned code into the focused field
                            if (currentFocus is EditText) {
                                val inputConnection = currentFocus.onCreateInputConnection(EditorInfo())
                                inputConnection?.commitText(code, code.length)
                            }
                        }
                        is ResultContainer.Error -> {
                            val error = it.cause as? SmartProException
                            if (error != null) {
                                onErrorAction?.onError(error)
                            }
                        }
                    }
                }, {}))

        smartScannerDevice.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        smartScannerDevice.onPause()
        // clear() disposes the scan subscription but leaves the container usable, so the next
        // ON_RESUME can add a fresh one.
        compositeDisposable.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        activityRef.get()?.lifecycle?.removeObserver(this)
        onErrorAction = null
    }

    interface ErrorCallbackListener {
        fun onError(error: SmartProException)
    }
}
