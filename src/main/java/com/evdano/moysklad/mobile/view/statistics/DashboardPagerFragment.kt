/*
 * Shows the statistics dashboard as a scrollable tab strip over a ViewPager whose pages are child
 * fragments. The inner adapter takes its page count and titles from a string array and builds each
 * tab fragment on first request, keeping it in a map keyed by title. onCreateView connects the
 * adapter to the child fragment manager. A page-change listener then reports each page switch to
 * analytics and tells the newly shown tab, if it implements IStatisticTab, that it was selected.
 */
package com.evdano.moysklad.mobile.view.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.domain.providers.AvailableBinaryPermissions
import com.evdano.moysklad.mobile.domain.providers.checkBinaryPermission
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.statistics.money.MoneyStatFragment
import com.evdano.moysklad.mobile.view.statistics.orders.OrdersStatFragment
import com.evdano.moysklad.mobile.view.statistics.retailstores.RetailStoresListFragment
import com.evdano.moysklad.mobile.view.statistics.sales.SalesStatFragment
import java.util.concurrent.ConcurrentHashMap

class DashboardPagerFragment: BaseFragment(), IView {

    private var pager: ViewPager? = null
    private var adapter: DashboardViewPagerAdapter? = null

    private inner class DashboardViewPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

        /**
         * Read once when the adapter is built, and its length sets getCount, so adding a title
         * adds a page.
         */
        private val titles: Array<String> = resources.getStringArray(R.array.statistic_pages_titles)
        // Created tabs cached by page title
        private val fragments = ConcurrentHashMap<String, Fragment>()

        override fun getCount() = titles.size

        override fun getPageTitle(position: Int): CharSequence? = titles[position]

        /**
         * Returns the cached fragment for the position's title, or else creates one by position: 0
         * sales, 1 money, 2 orders, and every later position a retail stores list. The result is
         * stored, so the same position always yields the same instance, and two equal titles would
         * share one fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[titles[position]] ?: let {
                when (position) {
                    0 -> SalesStatFragment.newInstance()
                    1 -> MoneyStatFragment.newInstance()
                    2 -> OrdersStatFragment.newInstance()
                    else -> RetailStoresListFragment.newInstance()
                }
            }.also {
                fragments[titles[position]] = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dashboard_pager, container, false)
        pager = root.findViewById<View>(R.id.pager) as ViewPager
        val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
        // Unselected tabs use a dimmer white and the selected tab plain white.
        tabLayout.setTabTextColors(Color.parseColor("#b3ffffff"), Color.parseColor("#ffffff"))
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        adapter = DashboardViewPagerAdapter(childFragmentManager)
        pager?.adapter = adapter
        // With a limit of 10, every page within ten positions of the current one stays created
        // instead of being torn down while swiping.
        pager?.offscreenPageLimit = 10
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The event type sent depends on whether the user holds the PNL binary permission.
            // Afterwards the child fragment at the same index in the child fragment manager is
            // told it was shown, if it is an IStatisticTab.
            override fun onPageSelected(position: Int) {
                Analytics.getInstance().sendSimpleEvent(
                        if (checkBinaryPermission(AvailableBinaryPermissions.PNL))
                            getString(R.string.crashlytics_event_type_dashboard_with_permission)
                        else
                            getString(R.string.crashlytics_event_type_dashboard_without_permission)
                )
                (childFragmentManager.fragments[position] as? IStatisticTab)?.onPageSelected()
            }
        })

        return root
    }

    override fun showMainUi(show: Boolean) {
    }

    override fun showProgressUi(show: Boolean) {
    }

    override fun showSnackbar(message: String, showButton: Boolean?, buttonText: String?) {
    }

    override fun showErrorDialog(title: String?, error: String) {
    }

    override fun openLoginScreen() {
    }

    override fun showParentProgressBar(show: Boolean) {
    }

    override fun showErrorUi(errorMessage: String) {
    }
}
