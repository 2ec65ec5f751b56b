/*
 * Hosts the tracking code scanner. A fragment starts it for a result with a TrackingScannerBundle
 * in the intent, and onCreate places a TrackingCodeScannerFragment for that bundle into the
 * content view. The screen ends with RESULT_OK or RESULT_CANCELED. Back presses and Enter or
 * Escape keys go to the first fragment when it implements the matching interface.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.scannerAssortment.IKeyEventListener

class TrackingCodeScannerActivity : BaseAppActivity(), IScannerActivity {

    companion object {
        const val REQUEST_TRACKING_CODE_SCANNER = 200

        const val REQUEST_TRACKING_CODE_SCANNER_DELETE = 201

        private const val ARG_TRACKING_CODE_ACTION = "tracking_code_action"

        /**
         * The result comes back to the passed fragment under requestCode, where callers can tell
         * the two public request codes apart.
         */
        @JvmStatic
        fun startScannerForResult(fragment: Fragment, trackingScannerAction: TrackingScannerBundle, requestCode: Int) {
            val intent = Intent(fragment.context, TrackingCodeScannerActivity::class.java)
            intent.putExtra(ARG_TRACKING_CODE_ACTION, trackingScannerAction)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)
        // The safe cast yields null when extras are missing or hold another type, and then the
        // screen finishes at once as canceled.
        val action = (intent.extras?.getSerializable(ARG_TRACKING_CODE_ACTION) as? TrackingScannerBundle)
        if (action != null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_view, TrackingCodeScannerFragment.newInstance(action))
                    .commit()
        } else {
            closeScreenCanceled()
        }
    }


    override fun closeScreenCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun closeScreenSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * super is not called, so back only acts when the first fragment is BackButtonable, and that
     * fragment decides how to close.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.firstOrNull() as? BackButtonable)?.onBackButtonPressed()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val scannerFragment = supportFragmentManager.fragments.firstOrNull() as? IKeyEventListener
        // On Atol smart devices every key event counts, including ACTION_UP and repeats. Elsewhere
        // only the first ACTION_DOWN counts, so holding Enter, which repeats with repeatCount
        // above zero, calls onEnterPressed once.
        val useKeyEventAsCtrl = if (DeviceUtils.isAtolSmartDevice(DeviceUtils.getDEVICE_TYPE())) true
        else event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0
        return if (scannerFragment != null && useKeyEventAsCtrl) {
            val result = when (event.keyCode) {
                KeyEvent.KEYCODE_ENTER -> scannerFragment.onEnterPressed()
                KeyEvent.KEYCODE_ESCAPE -> scannerFragment.onEscPressed()
                else -> false
            }
            (result || super.dispatchKeyEvent(event))
        } else super.dispatchKeyEvent(event)
    }
}
