/*
 * Loads the filters of one screen type, merges in the selection stored in preferences, and keeps
 * that list as the screen's state. Each click toggles one filter's selection, writes the whole
 * list back to preferences and re-renders. onCreate must run before subscribe or onFilterClick,
 * since it sets the view and preferences they use.
 */
package com.evdano.moysklad.mobile.view.filter.settings

import android.content.Context
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.common.utils.mapFromPreferences
import com.evdano.moysklad.mobile.common.utils.mapToPreferences
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import java.io.Serializable

class FilterSettingsPresenter(val context: Context?,
                              private val filterScreenType: FilterScreenType)
            : BasePresenter(),
        FilterSettingsProtocol.FilterSettingsPresenter {

    private lateinit var view: FilterSettingsProtocol.FilterSettingsView
    private lateinit var prefs: AppPreferences

    private var list: List<Filter> = ArrayList()

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        this.view = view as FilterSettingsProtocol.FilterSettingsView
        // Context must be non-null here, or this line throws.
        prefs = AppPreferences(context!!)
    }

    override fun subscribe() {
        super.subscribe()

        val s = prefs.getFilters(filterScreenType)
        val filters = FiltersProvider.provideFilters(filterScreenType)
        list = mapFromPreferences(filters, s)

        populateView(list)
    }

    override fun onFilterClick(position: Int, filterType: FilterType) {
        // The filter is matched by type, not position, because the view's list hides mandatory
        // filters and its positions are shifted against this list.
        val idx = list.indexOfFirst { it.filterType == filterType }
        list[idx].isSelected = !list[idx].isSelected

        // Every toggle is saved at once, so leaving the screen with the back arrow loses nothing.
        prefs.setFilters(filterScreenType, mapToPreferences(list))

        populateView(list)
    }

    private fun populateView(list: List<Filter>) {
        // The view gets deep copies of the non-mandatory filters only
        val mapped = list.filterNot(Filter::isMandatory).mapNotNull {
            // Copying keeps the view from changing the presenter's own Filter objects.
            CopyCenter.deepCopy(it as Serializable) as Filter?
        }.toMutableList()
        view.populateView(mapped)
    }
}
