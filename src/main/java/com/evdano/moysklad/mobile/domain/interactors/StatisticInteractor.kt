/*
 * Keeps the state of the statistics screens in CurrentUser: one filter representation stored under
 * KeepingFilters.STATISTICS and the selected period. Each screen's getter deep-copies the stored
 * filter, then copies the isHidden flag from that screen's available DictFilters, so per-screen
 * visibility never changes the stored instance. The period methods clear date ranges where only
 * one bound is set, turn a complete range into a CustomPeriod, and pick the x-axis label count for
 * charts.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.common.filters.findPeriodTypeFilter
import com.evdano.moysklad.mobile.common.filters.getMomentFrom
import com.evdano.moysklad.mobile.common.filters.getMomentTo
import com.evdano.moysklad.mobile.domain.interactors.common.PeriodHelper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsMoneyFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsProductSalesFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsRetailStoreFilters
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider

import java.io.Serializable

class StatisticInteractor : IStatisticInteractor {

    companion object {
        /**
         * Label count used for month periods, non-custom periods and custom ranges outside the
         * short-range cases.
         */
        private const val DEFAULT_X_AXIS_LABEL_COUNT = 7
    }

    override fun create(): IInteractor = this

    override fun destroy() = Unit

    override fun putFilterRepresentation(filterRepresentation: FilterRepresentation) {
        // All statistics screens share this single entry, so saving from one screen replaces what
        // the other screens read.
        CurrentUser.filtersMap[KeepingFilters.STATISTICS] = filterRepresentation
    }

    override fun getStatisticsFilterRepresentation(): FilterRepresentation =
            getStatisticsFilters(StatisticsFilters)

    override fun getRetailStoreStatisticsFilterRepresentation(): FilterRepresentation =
            getStatisticsFilters(StatisticsRetailStoreFilters)

    override fun getMoneyStatisticsFilterRepresentation(): FilterRepresentation =
            getStatisticsFilters(StatisticsMoneyFilters)

    override fun getProductSalesStatisticsFilterRepresentation(): FilterRepresentation =
            getStatisticsFilters(StatisticsProductSalesFilters)

    /**
     * When no filter has been stored yet, each screen gets a fresh empty filter rather than null.
     */
    private fun getStatisticsFilters(screenType: FilterScreenType): FilterRepresentation =
            CurrentUser.filtersMap[KeepingFilters.STATISTICS]
                    ?.let { mergeFilters(screenType, it) }
                    ?: FilterRepresentation.provideEmptyFilter()

    private fun mergeFilters(filterScreenType: FilterScreenType, filterRepresentation: FilterRepresentation): FilterRepresentation {
        // Working on a deep copy keeps the isHidden changes below out of the shared instance in
        // CurrentUser. If the copy comes back as null, the original is returned unchanged.
        val newFilter = CopyCenter.deepCopy(filterRepresentation as Serializable) as FilterRepresentation?
        val availableFilters = FiltersProvider.provideFilters(filterScreenType)

        newFilter?.filters?.forEach { filter ->
            (filter as? DictFilter)?.let {
                // Only the first available filter with the same filterType is used; a DictFilter
                // with no match keeps its own isHidden value.
                val matchingAvailableFilter = availableFilters.firstOrNull { it.filterType == filter.filterType } as? DictFilter
                if (matchingAvailableFilter != null) {
                    it.isHidden = matchingAvailableFilter.isHidden
                }
            }
        }

        return newFilter ?: filterRepresentation
    }

    override fun putStatisticPeriod(statisticPeriod: StatisticPeriod) {
        CurrentUser.selectedStatisticsPeriod = statisticPeriod
    }

    override fun getStatisticPeriod(): StatisticPeriod? =
            CurrentUser.selectedStatisticsPeriod

    override fun processFilterRepresentation(filterRepresentation: FilterRepresentation): FilterRepresentation {
        filterRepresentation.findPeriodTypeFilter()
                ?.let { periodFilter ->
                    val isSelectionCorrect = periodFilter.value.first.isEmpty() == periodFilter.value.second.isEmpty()
                    if (!isSelectionCorrect) {
                        periodFilter.value = Pair("", "")
                    }
                }

        return filterRepresentation
    }

    override fun resetPeriodFilter(filterRepresentation: FilterRepresentation): FilterRepresentation {
        // This does nothing when the representation has no period filter.
        filterRepresentation.findPeriodTypeFilter()?.value = Pair("", "")
        return filterRepresentation
    }

    /**
     * Cases: with both bounds set and both moments parsed, the result is a CustomPeriod built from
     * them. If the bounds were cleared while a CustomPeriod was selected, the result falls back to
     * DayPeriod. Otherwise the passed period is returned.
     */
    override fun defineStatisticPeriod(selectedPeriod: StatisticPeriod, filterRepresentation: FilterRepresentation): StatisticPeriod =
            if (isPeriodFilterSelected(filterRepresentation)) {
                val momentFrom = filterRepresentation.getMomentFrom()
                val momentTo = filterRepresentation.getMomentTo()
                // If either moment cannot be obtained even though both strings are non-empty, the
                // previously selected period is kept.
                if (momentFrom != null && momentTo != null) {
                    CustomPeriod(momentFrom, momentTo)
                } else {
                    selectedPeriod
                }
            } else {
                if (selectedPeriod is CustomPeriod) {
                    DayPeriod
                } else {
                    selectedPeriod
                }
            }

    /**
     * Example: a MonthPeriod gives (7, false). A custom length of 0 gives (7, true), a length of 3
     * gives (4, true), -1 passes through as (-1, false), and anything above 6 gives (7, false).
     * Every other period type gives (7, true).
     */
    override fun getGraphXAxisLabelCount(period: StatisticPeriod): LabelCount =
            if (period is MonthPeriod) {
                LabelCount(DEFAULT_X_AXIS_LABEL_COUNT, false)
            } else {
                when (period) {
                    is CustomPeriod -> {
                        PeriodHelper.getPeriodLength(period)
                                .let {
                                    when (it) {
                                        -1 -> LabelCount(it, false)
                                        0 -> LabelCount(DEFAULT_X_AXIS_LABEL_COUNT, true)
                                        in 1..6 -> LabelCount(it + 1, true)
                                        else -> LabelCount(DEFAULT_X_AXIS_LABEL_COUNT, false)
                                    }
                                }
                    }
                    else -> LabelCount(DEFAULT_X_AXIS_LABEL_COUNT, true)
                }
            }

    /**
     * This is true only when both bounds of the period filter are non-empty strings; a missing
     * filter yields false.
     */
    private fun isPeriodFilterSelected(filterRepresentation: FilterRepresentation) =
            filterRepresentation.findPeriodTypeFilter()
                    ?.value
                    ?.first
                    ?.isNotEmpty() == true
                    &&
                    filterRepresentation.findPeriodTypeFilter()
                            ?.value
                            ?.second
                            ?.isNotEmpty() == true

    /**
     * Pairs the number of x-axis labels with the flag that getGraphXAxisLabelCount sets for each
     * period case.
     */
    data class LabelCount(val labelCount: Int, val forced: Boolean)
}
