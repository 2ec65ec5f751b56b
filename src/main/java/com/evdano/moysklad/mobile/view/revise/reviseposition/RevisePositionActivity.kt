/*
 * Hosts the revise-position fragment, built from a position, an optional single tracking code and
 * the document type taken from the launching intent. The activity launches itself to show a single
 * code and, when that returns, hands the result to each fragment implementing
 * ReviseDataUpdatedListener. Closing sets RESULT_OK with the serialized result, or RESULT_CANCELED
 * without data. Back presses go to the fragments rather than finishing directly.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO

class RevisePositionActivity : BaseAppActivity(), RevisePositionActivityInterface {

    companion object {
        /**
         * Enum names are the extras keys, used both when starting and in onCreate.
         */
        private enum class Keys { POSITION, ONLY_SHOW_CODE, DOCUMENT_TYPE }

        private enum class RequestCodes(val code: Int) {
            SINGLE_CODE_REVISE(1)
        }

        @JvmStatic
        fun startActivityForResult(activity: BaseAppActivity, position: RevisePosition, onlyShowCode: ReviseTrackingCode? = null, documentType: EntityType, requestCode: Int) {
            val intent = Intent(activity, RevisePositionActivity::class.java)
            intent.putExtras(bundleOf(
                    Keys.POSITION.name to position,
                    Keys.ONLY_SHOW_CODE.name to onlyShowCode,
                    Keys.DOCUMENT_TYPE.name to documentType
            ))
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_revise)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        // A missing or wrongly typed position or document type finishes the activity at once; only
        // the tracking code may be absent.
        val position = intent?.extras?.getSerializable(Keys.POSITION.name) as? RevisePosition ?: return finish()
        val onlyShownTrackingCode = intent?.extras?.getSerializable(Keys.ONLY_SHOW_CODE.name) as? ReviseTrackingCode
        val documentType = intent?.extras?.getSerializable(Keys.DOCUMENT_TYPE.name) as? EntityType ?: return finish()
        // Adding only on a fresh start avoids a duplicate fragment after recreation, since the
        // fragment manager restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.revise_container, RevisePositionFragment.newInstance(position, onlyShownTrackingCode, documentType)).commit()

        setTitle(R.string.revise_position_title)
    }

    override fun closeScreen(result: RevisePositionActivityResultTO) {
        val intentData = Intent()
        intentData.putExtra(RevisePositionActivityResultTO.bundleName, result)
        setResult(Activity.RESULT_OK, intentData)
        finish()
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showSingleCodeOfPosition(documentType: EntityType, position: RevisePosition, code: ReviseTrackingCode) {
        // The single-code screen is another instance of this activity.
        startActivityForResult(this, position, code, documentType, RequestCodes.SINGLE_CODE_REVISE.code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCodes.SINGLE_CODE_REVISE.code) {
            // resultCode is not checked. A result without the serialized object, such as a cancel,
            // is dropped.
            val resultData = data?.getSerializableExtra(RevisePositionActivityResultTO.bundleName) as? RevisePositionActivityResultTO ?: return
            supportFragmentManager.fragments.forEach { (it as? ReviseDataUpdatedListener)?.onReviseDataUpdated(resultData) }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // super is never called, so back finishes only if a BackButtonable fragment closes the
        // screen.
        if (supportFragmentManager.fragments.isEmpty()) return
        supportFragmentManager.fragments.forEach { (it as? BackButtonable)?.onBackButtonPressed() }
    }
}
