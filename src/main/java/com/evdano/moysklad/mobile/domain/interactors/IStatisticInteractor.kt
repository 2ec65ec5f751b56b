/*
 * Declares statistics settings: reading and storing the selected StatisticPeriod, choosing how
 * many X-axis labels a graph shows for a period, and producing, storing and adjusting
 * FilterRepresentation objects for the general, money, retail-store and product-sales statistics
 * screens. Every method is synchronous.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod

interface IStatisticInteractor : IInteractor {
    /**
     * The result is nullable, so a caller must handle the case where no period is returned.
     */
    fun getStatisticPeriod() : StatisticPeriod?
    fun getGraphXAxisLabelCount(period: StatisticPeriod): StatisticInteractor.LabelCount
    fun putStatisticPeriod(statisticPeriod: StatisticPeriod)
    fun getStatisticsFilterRepresentation(): FilterRepresentation
    fun getMoneyStatisticsFilterRepresentation(): FilterRepresentation
    fun getRetailStoreStatisticsFilterRepresentation(): FilterRepresentation
    fun getProductSalesStatisticsFilterRepresentation(): FilterRepresentation
    fun putFilterRepresentation(filterRepresentation: FilterRepresentation)
    /**
     * Combines the selected period with the filter to produce the period that is actually used.
     */
    fun defineStatisticPeriod(selectedPeriod: StatisticPeriod, filterRepresentation: FilterRepresentation): StatisticPeriod
    fun processFilterRepresentation(filterRepresentation: FilterRepresentation): FilterRepresentation
    fun resetPeriodFilter(filterRepresentation: FilterRepresentation): FilterRepresentation

}
