/*
 * Backs a screen that edits a list filter and its sorting. On subscribe it builds the working
 * filters from the defaults for the screen type merged with saved preferences, keeps only the
 * selected ones and lets filters passed in by the caller replace those of the same type. It then
 * chooses the sorting and pushes both to the view. User edits come in as positions in the visible
 * list, which leaves out hidden dictionary filters. They change the filter objects in place, and
 * the view then gets either a fresh full list or a deep copy of one item. onCreate must run before
 * any other call, because it sets view and prefs.
 */
package com.evdano.moysklad.mobile.view.filter.filter

import android.content.Context

import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.utils.getDefaultTypesList
import com.evdano.moysklad.mobile.common.utils.mapFromPreferences
import com.evdano.moysklad.mobile.common.utils.removeBlankStrings
import com.evdano.moysklad.mobile.common.utils.resetToDefaultValue
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.DateFilter
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.isNeedToHideSettings
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.InputFilter
import com.evdano.moysklad.mobile.domain.model.filters.MultiSelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.PayLoad
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.SwitchFilter
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import com.evdano.moysklad.mobile.domain.providers.provideSorting
import com.evdano.moysklad.mobile.domain.providers.SupportedAssortmentTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedCounterpartyTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedMonetaryDocTypes
import com.evdano.moysklad.mobile.domain.providers.SupportedStockType
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.filter.mapper.SortingItemVMMapper

import java.io.Serializable
import java.util.Date

import kotlin.NoWhenBranchMatchedException

/**
 * filterRepresentation holds filters from the caller that replace defaults of the same filterType;
 * currentSorting is used only when its list is non-empty.
 */
class FilterPresenter(
        private val context: Context,
        private val filterScreenType: FilterScreenType,
        private val filterRepresentation: FilterRepresentation?,
        @Deprecated("Вынести в FilterScreenType, ошибочное представление, не является docType, по сути entityType, https://tracker.example/browse/MA-3063")
        private val docType: EntityType?,
        private val currentSorting: SortingRepresentation?
) : BasePresenter(), FilterProtocol.FilterPresenter {
    /**
     * Set in onCreate; any call that reaches the view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: FilterProtocol.FilterView
    private lateinit var prefs: AppPreferences

    /**
     * Holds every active filter, hidden ones included; save and discard work on this list, while
     * positions from the view index visibleFilterList.
     */
    private var rawFilterList: List<Filter> = listOf()
    private var sortingRepresentation: SortingRepresentation = SortingRepresentation.emptySorting

    private val sortingItemVMMapper = SortingItemVMMapper(context)

    /**
     * Built again on each read, but it holds the same objects as rawFilterList, so writes through
     * it change rawFilterList; e.g. raw [A, hidden B, C] gives visible [A, C], and position 1 is
     * C.
     */
    private val visibleFilterList: List<Filter>
        get() = rawFilterList.filter { (it as? DictFilter)?.isHidden != true }

    override fun onCreate(view: IView) {
        super.onCreate(view)
        this.view = view as FilterProtocol.FilterView
        prefs = AppPreferences(context)
    }

    /**
     * Filters and sorting must be fetched before either is pushed to the view.
     */
    override fun subscribe() {
        super.subscribe()
        fetchFilters()
        fetchSorting()
        populateFilters(visibleFilterList)
        view.populateSorting(sortingRepresentation, sortingItemVMMapper.apply(sortingRepresentation.list))
        if (filterScreenType.isNeedToHideSettings()) {
            view.hideSettingsButton()
        }
    }

    private fun fetchFilters() {
        val savedFilters = prefs.getFilters(filterScreenType)

        //возьмем дефолтную реализацию фильтров
        val defaultFilters = FiltersProvider.provideFilters(filterScreenType)
        // Only filters marked selected after the merge with saved settings stay on the screen; the
        // list is mutable so received filters can be swapped in by index.
        val finalFilters = mapFromPreferences(defaultFilters, savedFilters).filter { it.isSelected }.toMutableList()
        //заменим существующие фильтры отправленными сверху
        if (filterRepresentation != null) {
            // For each kept filter, the first received filter of the same type takes its place and
            // gets the local hidden flag. Received filters whose type is not kept are dropped.
            for (i in finalFilters.indices) {
                val receivedFilter = filterRepresentation.filters.firstOrNull { it.filterType == finalFilters[i].filterType }
                if (receivedFilter != null) {
                    (receivedFilter as? DictFilter)?.isHidden = (finalFilters[i] as? DictFilter)?.isHidden ?: false
                    finalFilters[i] = receivedFilter
                }
            }
        }
        rawFilterList = finalFilters.toList()
    }

    private fun fetchSorting() {
        // A null or empty list falls back to the default sorting for the screen type.
        sortingRepresentation = if (currentSorting != null && currentSorting.list?.isNotEmpty() == true) {
            currentSorting
        } else {
            provideSorting(filterScreenType)
        }
    }

    /**
     * Toggles selection of the visible filter at position; a position past the end toggles nothing
     * but still refreshes the list.
     */
    override fun updateFilterSetting(position: Int) {
        if (visibleFilterList.size > position) {
            visibleFilterList[position].isSelected = !visibleFilterList[position].isSelected
        }
        populateFilters(visibleFilterList)
    }

    /**
     * Rebuilds the filters from the same sources as subscribe, e.g. after the settings screen
     * changed which filters are selected.
     */
    override fun updateFilterSetting() {
        fetchFilters()
        populateFilters(visibleFilterList)
    }

    override fun changeStringValue(position: Int, value: String) {
        (visibleFilterList[position] as? InputFilter)?.value = value
        (CopyCenter.deepCopy(visibleFilterList[position] as Serializable) as Filter?)?.let {
            view.updateEditableFilterItem(position, it)
        }
    }

    override fun changeDictValue(position: Int, value: List<PayLoad>) {
        (visibleFilterList[position] as? DictFilter)?.value = value
        populateFilters(visibleFilterList)
    }

    override fun changeMultiSelectDictValue(position: Int, selectedItems: ArrayList<EntityType>, entityType: EntityType) {
        // Each chosen type becomes a payload with its toString as id and a display name from the
        // registry that matches entityType; other entity types or unknown names give an empty
        // name.
        val mappedValue = selectedItems.map { type ->
            val id = type.toString()
            val name = when (entityType) {
                EntityType.ASSORTMENT_TYPE, EntityType.ASSORTMENT_SELECT_TYPE -> SupportedAssortmentTypes.getFullNameForType(type)
                EntityType.MONEY_DOCUMENT_TYPE -> SupportedMonetaryDocTypes.getFullNameForType(type)
                EntityType.COUNTERPARTY_TYPE -> SupportedCounterpartyTypes.getFullNameForType(type)
                else -> null
            } ?: ""
            MultiSelectPayLoad(id, name, type)
        }
        (visibleFilterList[position] as? DictFilter)?.value = mappedValue
        populateFilters(visibleFilterList)
    }

    override fun changeSwitchValue(position: Int, value: Boolean) {
        (visibleFilterList[position] as? SwitchFilter)?.value = value
        (CopyCenter.deepCopy(visibleFilterList[position] as Serializable) as Filter?)?.let {
            view.updateEditableFilterItem(position, it)
        }
    }

    /**
     * Stored as a "yyyy-MM-dd HH:mm:ss" string; a null date, or a null result from the formatter,
     * stores "".
     */
    override fun changeDateValue(position: Int, value: Date?) {
        (visibleFilterList[position] as? DateFilter)?.let { it.value = DateFormatter.dateFormat(value, "yyyy-MM-dd HH:mm:ss") ?: "" }
        populateFilters(visibleFilterList)
    }

    /**
     * The range is a Pair of "dd.MM.yyyy" strings; isFirst picks the start side, and a null date
     * clears only that side to "", e.g. ("A", "B") with isFirst and null becomes ("", "B").
     */
    override fun changeDateRange(position: Int, value: Date?, isFirst: Boolean) {
        val filter = visibleFilterList[position]
        if (filter is DateRangeFilter) {
            val oldDate = filter.value
            if (isFirst) {
                if (value == null) {
                    filter.value = Pair("", oldDate.second)
                } else {
                    filter.value = Pair(DateFormatter.dateFormat(value, "dd.MM.yyyy"), oldDate.second)
                }
            } else {
                if (value == null) {
                    filter.value = Pair(oldDate.first, "")
                } else {
                    filter.value = Pair(oldDate.first, DateFormatter.dateFormat(value, "dd.MM.yyyy"))
                }
            }
        }
        populateFilters(visibleFilterList)
    }

    override fun changeSelectorValue(position: Int, value: SegmentedFilterSelection) {
        (visibleFilterList[position] as? SegmentedFilter)?.value = value
        (CopyCenter.deepCopy(visibleFilterList[position] as Serializable) as Filter?)?.let { view.updateEditableFilterItem(position, it) }
    }

    /**
     * Assumes the filter at position is a DictFilter; payloads other than the two handled kinds
     * throw.
     */
    override fun onDictPressed(position: Int, selectedFilterType: FilterType) {
        if (position < 0 || position >= visibleFilterList.size) {
            return
        }
        val dictFilter = (visibleFilterList[position] as DictFilter).value
        val selectedItems = dictFilter.map {
            when (it) {
                is SelectPayLoad -> it.value
                is MultiSelectPayLoad -> it.entityType
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Type-list filters pass the chosen types, or all defaults when none are chosen, plus the
        // defaults as options. Stock and quantity modes always pass their default value, and the
        // rest pass the first chosen item.
        val (dictSelectedItem: Serializable?, dictSelectorItems: Serializable?) = when (selectedFilterType) {
            FilterType.MONEY_DOCUMENT_TYPE, FilterType.ASSORTMENT_TYPE, FilterType.COUNTERPARTY_TYPE -> {
                val defaultTypesList = getDefaultTypesList(selectedFilterType, docType)
                val finalData = if (selectedItems.isEmpty()) defaultTypesList else ArrayList(selectedItems)
                Pair(finalData, defaultTypesList)
            }
            FilterType.STOCK_MODE, FilterType.QUANTITY_MODE -> Pair(SupportedStockType.getDefaultFilterValue(), null)
            else -> Pair(selectedItems.firstOrNull(), null)
        }
        view.openDictionary(position, docType, selectedFilterType, dictSelectedItem, dictSelectorItems)
    }

    /**
     * Resets hidden filters too, not only the ones shown.
     */
    override fun discardFilters() {
        rawFilterList.forEach {
            it.resetToDefaultValue()
        }
        populateFilters(visibleFilterList)
    }


    /**
     * The discard button shows whenever any filter is in the list. Hidden dictionary filters are
     * skipped, and each remaining one is deep-copied so the view never shares objects with this
     * presenter. A copy that comes back null is dropped.
     */
    private fun populateFilters(list: List<Filter>) {
        view.setShowDiscardButton(list.isNotEmpty())
        val result: List<Filter> = list.map { filter -> if ((filter as? DictFilter)?.isHidden == true) null else filter }
            .map { if (it != null) CopyCenter.deepCopy(it as Serializable) as Filter? else null }
            .filterNotNull()
        view.populateFilters(result)
    }

    override fun saveFiltersAndSorting() {
        // Blank strings are cleaned from every filter, hidden ones included, before the list goes
        // back to the caller with the sorting.
        rawFilterList = removeBlankStrings(rawFilterList)
        view.closeScreen(FilterRepresentation(rawFilterList), sortingRepresentation)
    }

    override fun onFilterSettingsPressed() {
        view.openFilterSettings(filterScreenType)
    }

    /**
     * A tap on the item already selected does nothing; otherwise exactly the tapped item becomes
     * selected, so one sort field is always active.
     */
    override fun changeSortingState(position: Int) {
        if (!sortingRepresentation.list[position].isSelected) {
            sortingRepresentation.list.forEachIndexed { index, sorting ->
                sorting.isSelected = index == position
            }
            view.updateSortingList(sortingItemVMMapper.apply(sortingRepresentation.list))
        }
    }

    /**
     * Changes only the model; the view is not told, since its own switch already shows the new
     * state.
     */
    override fun changeGroupSorting(turnedOn: Boolean) {
        sortingRepresentation.isByGroup = turnedOn
    }

    /**
     * Model and view are updated together so the order buttons match the stored flag.
     */
    override fun setAscendingOrder() {
        sortingRepresentation.isAscending = true
        view.setAscOrder()
    }

    override fun setDescendingOrder() {
        sortingRepresentation.isAscending = false
        view.setDescOrder()
    }
}
