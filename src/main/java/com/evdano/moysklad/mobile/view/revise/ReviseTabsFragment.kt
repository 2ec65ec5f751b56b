/*
 * Shows the revise pages in a tabbed ViewPager and sits between those pages and the host activity.
 * Navigation, closing and progress requests from the pages arrive through ReviseTabsInterface and
 * are forwarded to the activity's ReviseTabsListener. That listener is captured in onAttach and
 * cleared in onDetach, so these calls do nothing while the fragment is detached. List-update,
 * search-text, page-selection and back events go the other way, each sent to every child fragment
 * of the matching type. The ReviseBundle must come in through newInstance's arguments.
 */
package com.evdano.moysklad.mobile.view.revise

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseProtocol
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

class ReviseTabsFragment : BaseFragment(), ReviseTabsInterface, BackButtonable {

    /**
     * Child pages implementing this are refreshed each time onListUpdated is called on this
     * fragment.
     */
    interface ListUpdatable {
        fun onListUpdated()
    }

    interface ReviseTabsListener {
        fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?)

        fun openRevisePositionScreen(revisePosition: RevisePosition, documentType: EntityType)

        fun showScannerScreen(inputData: AssortmentScannerInputData)

        fun closeScreen()

        fun closeScreen(resultCode: Int)

        fun showProgressDialog()

        fun hideProgressDialog()

        fun openLoginScreen()
    }

    private var listener: ReviseTabsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement ReviseTabsListener, listener stays null and every
        // forwarded call is silently dropped.
        listener = context as? ReviseTabsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_revise_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reviseViewPager = view.findViewById<ViewPager>(R.id.revise_pager)

        // Without the bundle the pager gets no adapter and the tabs stay empty.
        val bundle = (arguments?.getSerializable(KEYS.BUNDLE.name) as? ReviseBundle)
                ?: return

        // childFragmentManager nests the pages under this fragment, which is where ReviseActivity
        // looks for them when passing on results.
        reviseViewPager.adapter = RevisePagerAdapter(context, childFragmentManager, bundle)
        reviseViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Only children whose isVisible is true are notified; hidden pages and pages without a
            // view are skipped.
            override fun onPageSelected(position: Int) {
                childFragmentManager.fragments
                        .filter { it.isVisible }
                        .forEach {
                            (it as? ReviseProtocol.ReviseView)?.onPageSelected()
                        }
            }

        })

        // This runs after the adapter is set, so the tabs take their labels from the adapter's
        // getPageTitle.
        view.findViewById<TabLayout>(R.id.revise_tabs).setupWithViewPager(reviseViewPager)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?) {
        listener?.openAssortmentSelectScreen(documentType, storeId)
    }

    override fun openRevisePositionScreen(revisePosition: RevisePosition, documentType: EntityType) {
        listener?.openRevisePositionScreen(revisePosition, documentType)
    }

    override fun showScannerScreen(inputData: AssortmentScannerInputData) {
        listener?.showScannerScreen(inputData)
    }

    override fun closeScreen() {
        listener?.closeScreen()
    }

    override fun closeScreen(resultCode: Int) {
        listener?.closeScreen(resultCode)
    }

    override fun showProgressDialog() {
        listener?.showProgressDialog()
    }

    override fun hideProgressDialog() {
        listener?.hideProgressDialog()
    }

    /**
     * Sends the update to every child implementing ListUpdatable, so both tabs refresh from one
     * call.
     */
    override fun onListUpdated() {
        childFragmentManager.fragments.forEach {
            (it as? ListUpdatable)?.onListUpdated()
        }
    }

    /**
     * Every ReviseView page gets the same text, so both tabs filter alike.
     */
    override fun onSearchTextChanged(searchText: String) {
        childFragmentManager.fragments.forEach {
            (it as? ReviseProtocol.ReviseView)?.onSearchTextReceived(searchText)
        }
    }

    /**
     * If any child is BackButtonable, all of them are told and the screen stays open; with two
     * such pages, both are called. Only when none implements it does the activity close with
     * RESULT_CANCELED.
     */
    override fun onBackButtonPressed() {
        childFragmentManager.fragments
                .mapNotNull { it as? BackButtonable }
                .takeIf { it.isNotEmpty() }
                .let {
                    if (it != null) {
                        it.forEach {
                            it.onBackButtonPressed()
                        }
                    } else {
                        closeScreen(Activity.RESULT_CANCELED)
                    }
                }
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    companion object {

        /**
         * The bundle is kept in arguments so the fragment can rebuild its pager after recreation.
         */
        fun newInstance(bundle: ReviseBundle): ReviseTabsFragment {
            return ReviseTabsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEYS.BUNDLE.name, bundle)
                }
            }
        }

        private enum class KEYS {
            BUNDLE
        }

    }
}
