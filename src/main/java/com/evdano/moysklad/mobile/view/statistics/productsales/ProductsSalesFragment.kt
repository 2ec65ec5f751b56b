/*
 * Shows a paged list of per-product sales statistics, with two spinners choosing which sales
 * parameters each row displays and a filter action in the toolbar. Spinner changes, menu taps and
 * filter results are passed to the presenter, which calls back setMainUI, setFilterIconActive or
 * setFilterIconNotActive, openFilterScreen and setProductSalesTitle. The spinners are wired in
 * onViewCreated, after the base class has built the view, while filterItem exists only once the
 * options menu is inflated. Filter edits go through FilterActivity and return through
 * onActivityResult under FILTER_REQUEST_CODE.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsProductSalesFilters
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListFragment
import com.evdano.moysklad.mobile.view.filter.FilterActivity
import com.evdano.moysklad.mobile.view.statistics.productsales.ProductsSalesProtocol.ProductSalesPresenter
import com.evdano.moysklad.mobile.view.statistics.productsales.ProductsSalesProtocol.ProductsSalesView
import com.evdano.moysklad.mobile.view.statistics.productsales.adapters.ProductParameterAdapter
import com.evdano.moysklad.mobile.view.statistics.productsales.adapters.ProductSalesViewModelBinder
import com.evdano.moysklad.mobile.view.statistics.sales.Parameter

class ProductsSalesFragment : BaseListFragment<ProductSalesPresenter>(), ProductsSalesView {


    /**
     * Row that holds both spinners; initSpinners makes it visible.
     */
    private var mLlSpiners: View? = null
    private var mLeftSelector: Spinner? = null
    private var mRightSelector: Spinner? = null
    /**
     * Set in onCreateOptionsMenu; until then it is null, and icon updates from the presenter do
     * nothing.
     */
    private var filterItem: MenuItem? = null

    /**
     * Starts with an empty list, and ProductSalesViewModelBinder draws each row.
     */
    override val mAdapter: BaseListAdapter by lazy { BaseListAdapter(ArrayList(), ProductSalesViewModelBinder()) }

    companion object {
        /**
         * Lets onActivityResult tell a FilterActivity result apart from other results.
         */
        private const val FILTER_REQUEST_CODE = 9

        fun newInstance(): ProductsSalesFragment {
            return ProductsSalesFragment()
        }
    }

    /**
     * The presenter is created only while the fragment has a context; otherwise this returns null
     * and every mPresenter call is skipped.
     */
    override fun providePresenter(arguments: Bundle?): ProductSalesPresenter? = context?.let { ProductsSalesPresenter(it) }

    /**
     * The positions are Parameter ordinals from the presenter. Setting a selection can fire the
     * spinner listeners, which report the position back and only re-map the rows already loaded.
     */
    override fun setMainUI(leftSelector: Int, rightSelector: Int) {
        mLeftSelector?.setSelection(leftSelector)
        mRightSelector?.setSelection(rightSelector)
    }

    override fun setProductSalesTitle(title: String) {
        mListener?.setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSpinners(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the filter item never appears.
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_statistic_product_sales, menu)
        filterItem = menu.findItem(R.id.action_filter)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each time the menu is prepared, the presenter sets the icon again from its current
        // filter, so a rebuilt menu shows the right state.
        mPresenter?.checkIsFilterApplied()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> mPresenter?.onFilterIconClick()
        }
        // Returns true for every item, so no menu selection reaches other handlers.
        return true
    }

    override fun openFilterScreen(filter: FilterRepresentation) {
        // Passes the current filter so the filter screen opens with the values already applied.
        FilterActivity.startFilterActivityFromFragmentForResult(this, FILTER_REQUEST_CODE, StatisticsProductSalesFilters, filter)
    }

    override fun setFilterIconActive() {
        filterItem?.setIcon(R.drawable.ic_filter_active)
    }

    override fun setFilterIconNotActive() {
        filterItem?.setIcon(R.drawable.ic_filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with this request code is handled. A missing extra, or one that is not
        // a FilterRepresentation, is ignored without an update.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            (data?.extras?.getSerializable("filterRepresentation") as? FilterRepresentation)?.let {
                mPresenter?.onFilterUpdate(it)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initSpinners(view: View) {
        mLlSpiners = view.findViewById(R.id.ll_spinners)
        mLeftSelector = view.findViewById(R.id.leftSelector)
        mRightSelector = view.findViewById(R.id.rightSelector)

        mLlSpiners?.visibility = View.VISIBLE

        // Both spinners list the same Parameter descriptions. The presenter reads a position as an
        // index into Parameter.values(), so this array must keep that order.
        val leftSelectorAdapter = context?.let { context -> ProductParameterAdapter(context, android.R.layout.simple_spinner_item, Parameter.toDescriptionArray()) }
        val rightSelectorAdapter = context?.let { context -> ProductParameterAdapter(context, android.R.layout.simple_spinner_item, Parameter.toDescriptionArray()) }

        leftSelectorAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mLeftSelector?.adapter = leftSelectorAdapter

        rightSelectorAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mRightSelector?.adapter = rightSelectorAdapter

        // Both listeners only forward the position. The re-mapping and saving of the selection
        // happen in the presenter.
        mLeftSelector?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mPresenter?.onLeftSpinnerChanged(pos)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        mRightSelector?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                mPresenter?.onRightSpinnerChanged(pos)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }
}
