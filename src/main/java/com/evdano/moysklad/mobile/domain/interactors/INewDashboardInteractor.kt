/*
 * Declares the dashboard statistics calls. Money accounts come as an Observable. The money, order,
 * sales, retail store and product sales figures come as Singles, each narrowed by a
 * FilterRepresentation and a StatisticPeriod.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyStatistics
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.reports.AccountsMoney
import com.evdano.moysklad.mobile.domain.model.statistics.reports.ProductSales
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreComplexReport

import io.reactivex.Observable
import io.reactivex.Single

interface INewDashboardInteractor : IInteractor {

    fun getMoneyAccounts(): Observable<List<AccountsMoney>>

    fun getMoneyStat(filters: FilterRepresentation, period: StatisticPeriod): Single<MoneyStatistics>

    fun getOrdersStat(filters: FilterRepresentation, period: StatisticPeriod): Single<OperationStatistics>

    fun getSalesStat(filters: FilterRepresentation, period: StatisticPeriod): Single<OperationStatistics>

    /**
     * This report is scoped to one retail store Id in addition to the filters and period.
     */
    fun getRetailStoreStat(filters: FilterRepresentation, period: StatisticPeriod, retailStoreId: Id): Single<RetailStoreComplexReport>

    /**
     * limit and offset page through the product sales list.
     */
    fun getSalesProducts(filters: FilterRepresentation, period: StatisticPeriod, limit: Int, offset: Int): Single<List<ProductSales>>

    /**
     * This list takes no filters or period, only the store Id and the paging values.
     */
    fun getRetailShiftsStatisticsList(retailStoreId: Id, limit: Int, offset: Int): Single<List<RetailShiftStatistic>>

}
