/*
 * Supplies the two pages of the revise pager. Position 0 is a ReviseFragment over the bundle, and
 * any other position is a ReviseFragment created with the extra true flag; the pages are titled
 * with the all and diff strings.
 */
package com.evdano.moysklad.mobile.view.revise

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment

class RevisePagerAdapter(
        private val context: Context?,
        fragmentManager: FragmentManager,
        private val bundle: ReviseBundle
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> ReviseFragment.newInstance(bundle)
                else -> ReviseFragment.newInstance(bundle, true)
            }

    override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) context?.getString(R.string.revise_tab_title_all)
            else context?.getString(R.string.revise_tab_title_diff)

    /**
     * The count is fixed at two, so getItem and getPageTitle only see positions 0 and 1.
     */
    override fun getCount(): Int = 2

}
