/*
 * Sets the contract between the filter screen's presenter and view. The view passes user actions
 * to the presenter as positions in the visible filter list. The presenter answers with full filter
 * lists or single copied items. It opens the dictionary and settings screens and finally returns
 * the edited filters and sorting through closeScreen.
 */
package com.evdano.moysklad.mobile.view.filter.filter

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.PayLoad
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.filter.viewmodel.SortingItemVM

import java.io.Serializable
import java.util.Date

interface FilterProtocol {
    interface FilterPresenter : IPresenter {
        /**
         * Toggles whether the filter at this position is selected.
         */
        fun updateFilterSetting(position: Int)
        /**
         * Reloads all filters from stored settings and the caller's filters.
         */
        fun updateFilterSetting()
        fun changeStringValue(position: Int, value: String)
        fun changeDictValue(position: Int, value: List<PayLoad>)
        fun changeMultiSelectDictValue(position: Int, selectedItems: ArrayList<EntityType>, entityType: EntityType)
        fun changeSwitchValue(position: Int, value: Boolean)
        fun changeDateValue(position: Int, value: Date?)
        fun changeDateRange(position: Int, value: Date?, isFirst: Boolean)
        fun changeSelectorValue(position: Int, value: SegmentedFilterSelection)

        /**
         * Builds the current and available choices for the dictionary screen of the filter at
         * position.
         */
        fun onDictPressed(position: Int, selectedFilterType: FilterType)

        fun discardFilters()

        fun saveFiltersAndSorting()
        fun onFilterSettingsPressed()

        fun changeSortingState(position: Int)
        fun changeGroupSorting(turnedOn: Boolean)
        fun setAscendingOrder()
        fun setDescendingOrder()
    }

    interface FilterView : IView {
        fun populateFilters(filters: List<Filter>)

        /**
         * Receives a copy of one edited filter to redraw only that row.
         */
        fun updateEditableFilterItem(position: Int, filter: Filter)
        /**
         * hostEntityType is the screen's entity type; selectedItems and selectorItems are the
         * current choices and the options, and either may be null.
         */
        fun openDictionary(position: Int, hostEntityType: EntityType?, selectedFilterType: FilterType,
                           selectedItems: Serializable?, selectorItems: Serializable?)

        fun setShowDiscardButton(show: Boolean)

        //настройка
        fun openFilterSettings(filterScreenType: FilterScreenType)

        //сортировка
        fun populateSorting(sortingRepresentation: SortingRepresentation, sortingList: List<SortingItemVM>)
        fun updateSortingList(sortingList: List<SortingItemVM>)
        fun setAscOrder()
        fun setDescOrder()

        fun saveFiltersAndSorting()
        /**
         * Returns the edited filters and sorting to the opener and ends the screen.
         */
        fun closeScreen(filterRepresentation: FilterRepresentation, sortingRepresentation: SortingRepresentation)

        fun hideSettingsButton()
    }
}
