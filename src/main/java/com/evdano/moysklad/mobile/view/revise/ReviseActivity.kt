/*
 * Hosts the revise screen. It reads a ReviseBundle from the launching intent, adds a
 * ReviseTabsFragment once, and acts as that fragment's ReviseTabsListener for navigation. Picking
 * assortment, editing a position and scanning are each started for result under a private request
 * code. onActivityResult finds the tabs fragment by tag and passes each result to the
 * ReviseFragment pages in its child fragment manager. Callers should launch it through the
 * companion's startActivityForResult, because onCreate finishes at once when the bundle extra is
 * missing.
 */
package com.evdano.moysklad.mobile.view.revise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionActivity
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

class ReviseActivity : BaseAppActivity(), ReviseTabsFragment.ReviseTabsListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_revise)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            // The toolbar arrow goes through onBackPressed, so it gets the same fragment-first
            // back handling as the hardware button.
            setNavigationOnClickListener { onBackPressed() }
        }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        // Without a ReviseBundle extra the screen closes immediately, and the return skips
        // fragment setup and the title.
        val bundle = (intent?.extras?.getSerializable(KEYS.BUNDLE.name) as? ReviseBundle) ?: run {
            finish()
            return
        }

        // Only on first creation: after recreation the fragment manager restores the tabs fragment
        // itself, and adding it again would put a second copy under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.revise_container, ReviseTabsFragment.newInstance(bundle), REVISE_TABS_FRAGMENT_TAG)
                    .commit()
        }

        setTitle(R.string.revise_title)
    }

    /**
     * The entity type sent is always PRODUCT. documentType, storeId and the isRevise flag travel
     * as plain string-keyed extras that the select screen has to read.
     */
    override fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?) {
        val intent = Intent(this, SelectActivity::class.java)
        val bundle = Bundle().apply {
            putSerializable("entityType", EntityType.PRODUCT)
            putSerializable("storeId", storeId)
            putSerializable("documentType", documentType)
            putBoolean("isRevise", true)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, RequestCodes.SELECT_ASSORTMENT.code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The tabs fragment's children are the pager pages. If the tag lookup fails, fragments is
        // null and every branch below does nothing.
        val reviseTabsFragment = supportFragmentManager.findFragmentByTag(REVISE_TABS_FRAGMENT_TAG)
        val fragments = reviseTabsFragment?.childFragmentManager?.fragments

        when (requestCode) {
            // The chosen Assortment, read from the "entity" extra, goes only to the first child
            // page. The resultCode is not checked here; only the presence of the extra matters.
            RequestCodes.SELECT_ASSORTMENT.code -> {
                (data?.extras?.getSerializable("entity") as? Assortment)?.let { assortment ->
                    (fragments?.firstOrNull() as? ReviseFragment)?.onAssortmentSelected(assortment)
                }
            }

            RequestCodes.CHANGE_REVISE.code -> {
                // The edit result is dropped unless resultCode is RESULT_OK, even if the extra is
                // present.
                val revisePositionResult = (data?.extras?.getSerializable(RevisePositionActivityResultTO.bundleName) as? RevisePositionActivityResultTO)
                        ?.takeIf { resultCode == Activity.RESULT_OK }

                revisePositionResult?.let {
                    // Every ReviseFragment page gets the same delete or update, so the all and
                    // diff tabs stay consistent. Children that are not ReviseFragment are skipped.
                    fragments?.map { it as? ReviseFragment }?.forEach {
                        when {
                            it == null -> Unit
                            revisePositionResult.isDeleted -> it.onDeletePosition(revisePositionResult.revisePosition)
                            else -> it.onUpdatePosition(revisePositionResult.revisePosition)
                        }
                    }
                }
            }

            // Every ReviseFragment page is told the scan finished, whatever the resultCode or
            // data.
            RequestCodes.SCAN.code -> {
                fragments?.map { it as? ReviseFragment }?.forEach {
                    it?.onAssortmentsScanFinished()
                }
            }
        }
    }

    override fun openRevisePositionScreen(revisePosition: RevisePosition, documentType: EntityType) {
        RevisePositionActivity.startActivityForResult(this, revisePosition, null, documentType, RequestCodes.CHANGE_REVISE.code)
    }


    override fun showScannerScreen(inputData: AssortmentScannerInputData) {
        AssortmentScannerActivity.startScannerForResult(this, inputData, RequestCodes.SCAN.code)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The result code is set before finishing so the caller receives it; for example, the tabs
     * fragment sends RESULT_CANCELED when no page handles back.
     */
    override fun closeScreen(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * When a BackButtonable fragment is present, the tabs fragment decides what back does.
     * Otherwise the default back behaviour runs.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments
                .firstOrNull { it is BackButtonable }
                .let {
                    if (it != null) {
                        (it as ReviseTabsFragment).onBackButtonPressed()
                    } else {
                        super.onBackPressed()
                    }
                }
    }

    companion object {

        private const val REVISE_TABS_FRAGMENT_TAG = "revise_tabs_fragment"

        /**
         * The bundle is stored under the private KEYS.BUNDLE name, which is the same key onCreate
         * reads back.
         */
        @JvmStatic
        fun startActivityForResult(activity: BaseAppActivity, bundle: ReviseBundle, requestCode: Int) {
            val intent = Intent(activity, ReviseActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable(KEYS.BUNDLE.name, bundle)
            })

            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * These codes tell results apart in onActivityResult. They only need to be distinct among
         * the requests this activity starts.
         */
        private enum class RequestCodes(val code: Int) {
            SELECT_ASSORTMENT(10),
            CHANGE_REVISE(11),
            SCAN(12)
        }

        private enum class KEYS {
            BUNDLE
        }
    }
}
