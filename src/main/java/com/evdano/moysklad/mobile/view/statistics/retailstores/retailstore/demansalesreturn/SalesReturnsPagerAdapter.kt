/*
 * Supplies a fixed two-page ViewPager: page 0 is a SimpleListFragment built from the first list
 * type and init data, page 1 from the second pair.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.simplelist.SimpleListFragment
import com.evdano.moysklad.mobile.view.simplelist.SimpleListType

class SalesReturnsPagerAdapter(
        private val context: Context?,
        private val firstListType: SimpleListType,
        private val secondListType: SimpleListType,
        private val initData: InitData,
        private val secondInitData: InitData,
        fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Any position other than 0 gets the second list, so only 0 and 1 are expected, matching
     * getCount.
     */
    override fun getItem(position: Int): Fragment =
            if (position == 0) SimpleListFragment.newInstance(firstListType, initData)
            else SimpleListFragment.newInstance(secondListType, secondInitData)

    /**
     * Page 0 uses the documents title and any other page the products title; both are null when
     * the adapter holds no context.
     */
    override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) context?.getString(R.string.docs_title)
            else context?.getString(R.string.products_title)

    override fun getCount(): Int = 2
}
