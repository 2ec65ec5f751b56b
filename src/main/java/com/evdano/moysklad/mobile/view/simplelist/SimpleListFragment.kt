/*
 * Shows one simple list. Its arguments carry the list type and the initial data, from which it
 * builds a presenter and, lazily, a matching adapter; screen requests are forwarded to the
 * listener.
 */
package com.evdano.moysklad.mobile.view.simplelist

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListFragment
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.base.baselist.ScreenBundle

class SimpleListFragment : BaseListFragment<IBaseListPresenter>() {

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Stores initData under ARG_PARAM1 and the type under ARG_PARAM2; providePresenter reads
         * the same keys back, so the two must stay in step.
         */
        fun newInstance(simpleListType: SimpleListType, initData: InitData): Fragment {
            return SimpleListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, initData)
                    putSerializable(ARG_PARAM2, simpleListType)
                }
            }
        }
    }

    private var simpleListType: SimpleListType? = null

    /**
     * Reads simpleListType, which is set only in providePresenter; if the adapter is first touched
     * before that, lazy caches null for good.
     */
    override val mAdapter: BaseListAdapter? by lazy {
        simpleListType?.let {
            createAdapter(simpleListType = it)
        }
    }

    /**
     * Null arguments, a missing entry or a value of the wrong type gives a null presenter, as does
     * a null context inside createPresenter.
     */
    override fun providePresenter(arguments: Bundle?): IBaseListPresenter? {
        simpleListType = arguments?.getSerializable(ARG_PARAM2) as? SimpleListType
        val data = arguments?.getSerializable(ARG_PARAM1) as? InitData
        val listType = simpleListType
        return if(listType != null && data != null) {
            createPresenter(listType, context, data)
        } else null
    }

    override fun showScreen(screenBundle: ScreenBundle) {
        mListener?.showScreen(screenBundle)
    }
}
