/*
 * Hosts the assortment scanner screen. It picks a document or revise scanner fragment from the
 * serialized input data, and that fragment drives navigation through ScannerInterface. Creating an
 * item, or picking one for a scanned barcode, opens another activity under a shared request code.
 * The returned barcode, or its absence, is handed back to the first fragment as a BarcodeConsumer.
 * Back presses and hardware Enter and Escape keys go to the first fragment first, so
 * keyboard-style scanner input can be handled there.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity
import com.evdano.moysklad.mobile.view.good.GoodOperation
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment

class AssortmentScannerActivity : BaseAppActivity(), ScannerInterface {
    companion object {
        const val ARG_SCANNER_DATA = "scanner_data"
        /**
         * Used by the fragment-based starter. The activity-based starter lets the caller choose
         * its own code.
         */
        const val REQUEST_ASSORTMENT_SCAN = 100
        const val REQUEST_CREATE_ASSORTMENT_OR_ADD_BARCODE = 101

        @JvmStatic
        fun startScannerForResult(fragment: Fragment,
                                  inputData: AssortmentScannerInputData) {
            val intent = Intent(fragment.context, AssortmentScannerActivity::class.java)
                    .putExtra(ARG_SCANNER_DATA, inputData)
            fragment.startActivityForResult(intent, REQUEST_ASSORTMENT_SCAN)
        }

        @JvmStatic
        fun startScannerForResult(activity: BaseAppActivity,
                                  inputData: AssortmentScannerInputData, requestCode: Int) {
            val intent = Intent(activity, AssortmentScannerActivity::class.java)
                    .putExtra(ARG_SCANNER_DATA, inputData)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_scanner)
        (intent?.extras?.getSerializable(ARG_SCANNER_DATA) as? AssortmentScannerInputData)?.let { inputData ->
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_view, if (inputData.type == AssortmentScannerInputData.ScannerType.DOCUMENT)
                        DocumentAssortmentScannerFragment.newInstance(inputData)
                    else
                        ReviseAssortmentScannerFragment.newInstance(inputData))
                    .commit()
        }
    }

    override fun openCreateAssortmentScreen(barcode: ScannedBarcode, assortment: IAssortment?) {
        // The assortment may be null and is passed as it is, together with the EDIT operation and
        // the scanned barcode.
        startActivityForResult(Intent(this, GoodBaseActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("assortment", assortment)
            bundle.putSerializable("operation", GoodOperation.EDIT)
            bundle.putSerializable("barcode", barcode)
            putExtras(bundle)
        }, REQUEST_CREATE_ASSORTMENT_OR_ADD_BARCODE)
    }

    override fun openSelectAssortmentScreen(barcode: ScannedBarcode, storeId: Id?, scope: String?) {
        // Shares the request code of the create screen, so onActivityResult cannot tell the two
        // apart and handles both the same way.
        startActivityForResult(Intent(this, SelectActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("entityType", EntityType.PRODUCT)
            bundle.putSerializable("storeId", storeId)
            bundle.putSerializable("barcode", barcode)
            putExtras(bundle)
        }, REQUEST_CREATE_ASSORTMENT_OR_ADD_BARCODE)
    }

    override fun closeScreen() {
        // RESULT_OK is the only result this activity sets itself.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity here. If the first fragment is
        // not BackButtonable, the press is ignored.
        var currentActiveFragment: BackButtonable? = supportFragmentManager.fragments.firstOrNull() as? BackButtonable
        currentActiveFragment?.onBackButtonPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. A barcode extra leads to onBarcodeAdded, while no data or no
        // barcode, as after backing out, leads to onCancel.
        if (requestCode == REQUEST_CREATE_ASSORTMENT_OR_ADD_BARCODE) {
            (supportFragmentManager.fragments.firstOrNull() as? ScannerProtocol.BarcodeConsumer)?.let {
                val barcode = data?.extras?.getSerializable("barcode") as? ScannedBarcode
                barcode?.let { barcode ->
                    it.onBarcodeAdded(barcode)
                } ?: it.onCancel()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val activeFragment: IKeyEventListener? = supportFragmentManager.fragments.firstOrNull() as? IKeyEventListener
        val isAtolSmartProcessing = DeviceUtils.isAtolSmartDevice(DeviceUtils.DEVICE_TYPE);
        // Normally only the first ACTION_DOWN counts. Key-up events and auto-repeats, for example
        // repeatCount 1 while Enter is held, skip the fragment and go straight to super. When the
        // DeviceUtils device check passes, every event counts.
        val isKeyPressedFirstTime = isAtolSmartProcessing || (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0)
        if (activeFragment != null && isKeyPressedFirstTime) {
            when (event.keyCode) {
                // The fragment gets first refusal. false is returned only when neither the
                // fragment nor the default dispatch consumed the key.
                KeyEvent.KEYCODE_ENTER -> if (!activeFragment.onEnterPressed() && !super.dispatchKeyEvent(event)) {
                    return false
                }
                KeyEvent.KEYCODE_ESCAPE -> if (!activeFragment.onEscPressed() && !super.dispatchKeyEvent(event)) {
                    return false
                }
                else -> if (!super.dispatchKeyEvent(event)) return false
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
