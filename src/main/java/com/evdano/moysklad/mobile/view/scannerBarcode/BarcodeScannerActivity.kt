/*
 * Hosts the barcode scanning screen and returns its outcome to the caller. On creation it places a
 * BarcodeScannerFragment into the content view. The fragment reaches the activity through
 * BarcodeScannerInterface and calls one of the two closeScreen methods. One ends the screen as
 * cancelled, and the other ends it with the scanned barcode as the result. The back button is
 * passed to the fragment, so every way out of the screen goes through those same two methods.
 */
package com.evdano.moysklad.mobile.view.scannerBarcode

import android.content.Intent
import android.os.Bundle

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.utils.bindAutoNavBarCloser
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

class BarcodeScannerActivity : BaseAppActivity(), BarcodeScannerInterface {

    companion object {
        const val REQUEST_SINGLE_BARCODE_SCAN = 200
        const val ARG_BARCODE = "barcode_result"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner)
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_view, BarcodeScannerFragment())
                .commit()
        bindAutoNavBarCloser()
    }

    override fun closeScreen() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The caller reads the ScannedBarcode from the result intent under ARG_BARCODE, and only when
     * the result is RESULT_OK. The no-argument closeScreen sends no intent at all.
     */
    override fun closeScreen(result: ScannedBarcode) {
        val barcodeIntent = Intent().apply {
            putExtra(ARG_BARCODE, result)
        }
        setResult(RESULT_OK, barcodeIntent)
        finish()
    }

    /**
     * The back press is handed to the first fragment only when it is BackButtonable, and super is
     * not called. The activity therefore never finishes here by itself. With the scanner fragment,
     * the press ends as closeScreen() and gives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.firstOrNull() as? BackButtonable)?.onBackButtonPressed()
    }

}
