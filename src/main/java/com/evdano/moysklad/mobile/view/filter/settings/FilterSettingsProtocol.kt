/*
 * Contract between the filter settings fragment and its presenter: the view reports filter taps by
 * position and type, and the presenter pushes back the list to show.
 */
package com.evdano.moysklad.mobile.view.filter.settings

import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView

interface FilterSettingsProtocol {

    interface FilterSettingsPresenter: IPresenter {
        fun onFilterClick(position: Int, filterType: FilterType)
    }

    interface FilterSettingsView: IView {
        fun populateView(filters: List<Filter>)
    }
}
