/*
 * Hosts a tab layout over a two-page pager of shift documents and shift products. newInstance
 * stores both init data objects and both list types in the arguments bundle. onCreate reads them
 * back with safe casts. onCreateView builds the pager adapter only when all four were recovered,
 * then binds the tabs to the pager.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.simplelist.SimpleListType

class SalesReturnsTabFragment : BaseFragment() {

    /**
     * These stay null if the matching argument is missing or of another type; onCreate must run
     * before onCreateView uses them.
     */
    private var demandData: RetailStoreDocumentData? = null
    private var demandProductData: DemandSalesReturnProductData? = null
    private var firstListType: SimpleListType? = null
    private var secondListType: SimpleListType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first init data is read back as RetailStoreDocumentData, so passing another InitData
        // type to newInstance leaves it null and the pager without an adapter.
        demandData = (arguments?.getSerializable(ARG_PARAM_INIT_DATA) as? RetailStoreDocumentData)
        demandProductData = (arguments?.getSerializable(ARG_PARAM_SECOND_INIT_DATA) as? DemandSalesReturnProductData)
        firstListType = (arguments?.getSerializable(ARG_PARAM_FIRST_LIST_TYPE) as? SimpleListType)
        secondListType = (arguments?.getSerializable(ARG_PARAM_SECOND_LIST_TYPE) as? SimpleListType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_demand_sales_returns_tabs, container, false)
        val pager = contentView.findViewById<ViewPager>(R.id.pager_sales_returns)

        // Without all four values the pager gets no adapter, yet the tabs below are still bound to
        // it.
        if (demandData != null && demandProductData != null && firstListType != null && secondListType != null) {
            pager?.adapter = SalesReturnsPagerAdapter(context, firstListType!!, secondListType!!, demandData!!, demandProductData!!, childFragmentManager)
        }

        contentView.findViewById<TabLayout>(R.id.tab_layout_sales_returns)
                ?.setupWithViewPager(pager)

        return contentView
    }

    companion object {

        const val ARG_PARAM_INIT_DATA = "init_data_param"
        const val ARG_PARAM_SECOND_INIT_DATA = "second_init_data_param"
        const val ARG_PARAM_FIRST_LIST_TYPE = "first_list_type_param"
        const val ARG_PARAM_SECOND_LIST_TYPE = "second_list_type_param"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(firstListType: SimpleListType?, secondListType: SimpleListType?, initData: InitData, anotherData: InitData) =
                SalesReturnsTabFragment().apply {
                    // putSerializable accepts InitData here, so InitData values must be
                    // Serializable; null list types are stored and read back as null.
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM_INIT_DATA, initData)
                        putSerializable(ARG_PARAM_SECOND_INIT_DATA, anotherData)
                        putSerializable(ARG_PARAM_FIRST_LIST_TYPE, firstListType)
                        putSerializable(ARG_PARAM_SECOND_LIST_TYPE, secondListType)
                    }
                }
    }
}
