/*
 * Pairs a presenter contract with a view contract for the product sales list. The presenter
 * receives filter icon clicks, filter updates and changes to the left and right spinners. The view
 * opens the filter screen, shows the two selector values, switches the filter icon and sets the
 * title.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales

import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.view.base.baselist.BaseListView
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter

interface ProductsSalesProtocol {

    interface ProductSalesPresenter : IBaseListPresenter {
        fun onFilterIconClick()
        fun checkIsFilterApplied()
        fun onFilterUpdate(filterRepresentation: FilterRepresentation)
        fun onLeftSpinnerChanged(value: Int)
        fun onRightSpinnerChanged(value: Int)
    }

    interface ProductsSalesView : BaseListView {
        fun openFilterScreen(filter: FilterRepresentation)
        fun setMainUI(mLeftSelector: Int, mRightSelector: Int)
        fun setFilterIconActive()
        fun setFilterIconNotActive()
        fun setProductSalesTitle(title: String)
    }

}
