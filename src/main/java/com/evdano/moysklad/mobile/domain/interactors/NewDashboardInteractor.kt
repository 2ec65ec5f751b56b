/*
 * Builds the dashboard's statistics (sales, orders, money, account balances, retail stores and
 * shifts) by calling the remote API and mapping the responses into domain models. create() sets
 * mNewRemoteApi from the current user's authorization. While that field is null, every network
 * method returns an AuthenticatorException error instead of making a request. The comparison
 * methods take current and previous ranges plus a shared interval from PeriodHelper, send two
 * requests with the same filter, and zip the results into one model. Requests are composed onto IO
 * schedulers.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.accounts.AuthenticatorException
import com.evdano.moysklad.mobile.common.FilterBuilder
import com.evdano.moysklad.mobile.common.buildFilter
import com.evdano.moysklad.mobile.common.filters.getOrganization
import com.evdano.moysklad.mobile.common.filters.getProject
import com.evdano.moysklad.mobile.common.filters.getStore
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.interactors.common.PeriodHelper
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewUomMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductSalesMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.AccountsMoneyMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.MoneyPeriodStatisticsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.RetailStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.StatisticsMapper
import com.evdano.moysklad.mobile.domain.mappers.statistics.retailstore.RetailShiftsListMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.RetailStore
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyPeriodStatistics
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyStatistics
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic
import com.evdano.moysklad.mobile.domain.model.statistics.StatInterval
import com.evdano.moysklad.mobile.domain.model.statistics.StatType
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.Values
import com.evdano.moysklad.mobile.domain.model.statistics.reports.AccountsMoney
import com.evdano.moysklad.mobile.domain.model.statistics.reports.ProductSales
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreComplexReport
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the API handle and two mappers, so one instance can serve repeated
 * dashboard refreshes once create() has run.
 */
class NewDashboardInteractor: BaseInteractor(), INewDashboardInteractor {
    /**
     * Built once in init and reused for every account-balance response.
     */
    private val accountsMoneyMapper: AccountsMoneyMapper
    /**
     * Built once in init and applied row by row to sales-by-product responses.
     */
    private val productSalesMapper: ProductSalesMapper

    companion object {
        /**
         * Date pattern used with Locale.US to format the current moment; the result is sent as the
         * last argument of each statistics request.
         */
        private const val TIMEZONE = "EEE, dd MMM yyyy HH:mm:ss Z"
        /**
         * Expand value passed to the money-by-account endpoint.
         */
        private const val MONEY_ACCOUNTS_EXPAND = "account"
    }

    /**
     * Builds the mapper graph so that the organization, bank account, unit and image mappers all
     * share one meta mapper.
     */
    init {
        val metaMapper = NewMetaMapper()
        val imageMapper = NewImageMapper(metaMapper)

        val bankAccountMapper = NewBankAccountMapper(metaMapper)
        val organizationMapper = NewOrganizationMapper(metaMapper, bankAccountMapper)
        val uomMapper = NewUomMapper(metaMapper)

        accountsMoneyMapper = AccountsMoneyMapper(organizationMapper, bankAccountMapper)
        productSalesMapper = ProductSalesMapper(metaMapper, uomMapper, imageMapper)
    }

    /**
     * With no auth, or when encodeAuthorization() yields null, the API interface is still created
     * by passing null, so requests go out without credentials. Returns this so callers can chain
     * create() straight into a query.
     */
    override fun create(): INewDashboardInteractor {
        mNewRemoteApi = CurrentUser.auth
                ?.encodeAuthorization()
                ?.let(NewRemoteApiManager::getApiInterface)
                ?: NewRemoteApiManager.getApiInterface(null)

        return this
    }

    /**
     * Requests sales points for the current range and the matching previous range, using the same
     * interval and filters. It zips them through getToStatisticsMapper, so an empty side blanks
     * both series.
     */
    override fun getSalesStat(filter: FilterRepresentation, period: StatisticPeriod): Single<OperationStatistics> =
        PeriodHelper(period)
                .let { periodProvider ->
                    val org = filter.getOrganization()
                    val store = filter.getStore()
                    val project = filter.getProject()

                    return Single.zip(
                            getOperationPoints(
                                    StatType.SALES,
                                    periodProvider.currentFrom,
                                    periodProvider.currentTo,
                                    periodProvider.interval,
                                    org,
                                    store,
                                    project),
                            getOperationPoints(
                                    StatType.SALES,
                                    periodProvider.lastFrom,
                                    periodProvider.lastTo,
                                    periodProvider.interval,
                                    org,
                                    store,
                                    project,
                            ),
                            getToStatisticsMapper())
                }

    /**
     * Fetches one page of per-product sales for the current range only; the previous range is not
     * used here. Each filter value is cut at the first '?', so "entity/abc?expand=x" becomes
     * "entity/abc". A value that is blank after cutting is passed to filterBy as null.
     */
    override fun getSalesProducts(filter: FilterRepresentation, period: StatisticPeriod, count: Int, offset: Int): Single<List<ProductSales>> =
            PeriodHelper(period)
                    .let { periodProvider ->
                        mNewRemoteApi?.getSalesByProduct(
                                count,
                                offset,
                                DateFormatter.dateServerFormat(periodProvider.currentFrom),
                                DateFormatter.dateServerFormat(periodProvider.currentTo),
                                buildFilter {
                                    "organization".filterBy(filter.getOrganization().substringBefore('?').let { it.ifBlank { null } })
                                    "store".filterBy(filter.getStore().substringBefore('?').let { it.ifBlank { null } })
                                    "project".filterBy(filter.getProject().substringBefore('?').let { it.ifBlank { null } })
                                },
                                null
                        )?.map {
                            // A null rows list yields an empty list. Null rows, and rows the
                            // mapper turns into null, are dropped.
                            it.rows
                                    ?.filterNotNull()
                                    ?.mapNotNull(productSalesMapper::fromNetwork)
                                    ?: listOf()
                        }
                        ?.compose(applySingleSchedulers(SchedulerType.IO))
                    }
                    ?: Single.error(AuthenticatorException())

    /**
     * Money statistics filter by organization and project only; the filter's store is ignored.
     * Debit and credit totals come from the current range alone. The previous range contributes
     * only its series, which is passed before the current series.
     */
    override fun getMoneyStat(filter: FilterRepresentation, period: StatisticPeriod): Single<MoneyStatistics> =
            PeriodHelper(period)
                    .let { periodProvider ->
                        val org = filter.getOrganization()
                        val project = filter.getProject()

                        Single.zip(
                                getMoneyPoints(
                                        periodProvider.currentFrom,
                                        periodProvider.currentTo,
                                        periodProvider.interval,
                                        org,
                                        project),
                                getMoneyPoints(
                                        periodProvider.lastFrom,
                                        periodProvider.lastTo,
                                        periodProvider.interval,
                                        org,
                                        project),
                                BiFunction { current, last ->
                                    MoneyStatistics(
                                            current.debit,
                                            current.credit,
                                            last.series.toMutableList(),
                                            current.series.toMutableList()
                                    )
                                })
                    }

    /**
     * Unlike the other methods, this returns an Observable. The whole response goes through
     * accountsMoneyMapper as one unit, not row by row.
     */
    override fun getMoneyAccounts(): Observable<List<AccountsMoney>> =
            mNewRemoteApi?.getMoneyByAccount(MONEY_ACCOUNTS_EXPAND)?.map {
                accountsMoneyMapper.fromNetwork(it)
            }?.compose(applySchedulers(SchedulerType.IO))
                    ?: Observable.error(AuthenticatorException())

    /**
     * Same current-versus-previous comparison as sales, but for orders, and both requests start
     * only after a 500 ms timer has fired. Disposing during that delay means neither request is
     * sent.
     */
    override fun getOrdersStat(filter: FilterRepresentation, period: StatisticPeriod): Single<OperationStatistics> =
            PeriodHelper(period)
                    .let { periodProvider ->
                        val org = filter.getOrganization()
                        val store = filter.getStore()
                        val project = filter.getProject()

                        return Single.timer(500, TimeUnit.MILLISECONDS)
                                .flatMap {
                                    return@flatMap Single.zip(
                                            getOperationPoints(
                                                    StatType.ORDERS,
                                                    periodProvider.currentFrom,
                                                    periodProvider.currentTo,
                                                    periodProvider.interval,
                                                    org,
                                                    store,
                                                    project),
                                            getOperationPoints(
                                                    StatType.ORDERS,
                                                    periodProvider.lastFrom,
                                                    periodProvider.lastTo,
                                                    periodProvider.interval,
                                                    org,
                                                    store,
                                                    project),
                                            getToStatisticsMapper())
                                }
                    }

    /**
     * Combines sales statistics scoped to one retail store with that store's own record. The
     * report keeps only the store's environment and syncState. If either request fails, the zipped
     * Single fails.
     */
    override fun getRetailStoreStat(
            filter: FilterRepresentation,
            period: StatisticPeriod,
            retailStoreId: Id
    ): Single<RetailStoreComplexReport> = Single.zip(
            getRetailStoreOperationStatistics(filter, period, retailStoreId),
            getRetailStore(retailStoreId),
            BiFunction<OperationStatistics, RetailStore, RetailStoreComplexReport> { statistics, store ->
                RetailStoreComplexReport(
                        store.environment,
                        store.syncState,
                        statistics
                )
            }
    )

    /**
     * Pages through shift reports for the store, identified by its msId as a string. The whole
     * response is mapped by a new RetailShiftsListMapper.
     */
    override fun getRetailShiftsStatisticsList(
            retailStoreId: Id,
            limit: Int,
            offset: Int
    ): Single<List<RetailShiftStatistic>> = mNewRemoteApi ?.getRetailShiftsReports(
            retailStoreId.msId.toString(),
            limit,
            offset
    ) ?.map(RetailShiftsListMapper())
            ?.compose(applySingleSchedulers(SchedulerType.IO))
    ?: Single.error(AuthenticatorException())

    /**
     * Identical to getSalesStat except that both requests also carry the retailStoreId filter.
     */
    private fun getRetailStoreOperationStatistics(
            filter: FilterRepresentation,
            period: StatisticPeriod,
            retailStoreId: Id
    ): Single<OperationStatistics> =
            PeriodHelper(period)
                    .let { periodProvider ->
                        val org = filter.getOrganization()
                        val store = filter.getStore()
                        val project = filter.getProject()

                        return Single.zip(
                                getOperationPoints(
                                        StatType.SALES,
                                        periodProvider.currentFrom,
                                        periodProvider.currentTo,
                                        periodProvider.interval,
                                        org,
                                        store,
                                        project,
                                        retailStoreId
                                ),
                                getOperationPoints(
                                        StatType.SALES,
                                        periodProvider.lastFrom,
                                        periodProvider.lastTo,
                                        periodProvider.interval,
                                        org,
                                        store,
                                        project,
                                        retailStoreId
                                ),
                                getToStatisticsMapper())
                    }

    /**
     * Looks up the store by msId and maps the response with a new RetailStoreMapper.
     */
    private fun getRetailStore(retailStoreId: Id): Single<RetailStore> =
            mNewRemoteApi ?.getRetailStore(
                    retailStoreId.msId.toString(),
                    ""

            ) ?.map(RetailStoreMapper())
                    ?.compose(applySingleSchedulers(SchedulerType.IO))
            ?: Single.error(AuthenticatorException())

    /**
     * Builds a filter from organization and project, skipping blank values. It then requests money
     * statistics between the two dates, formatted with dateFormat and a null pattern, at the given
     * interval code.
     */
    private fun getMoneyPoints(fromDate: Date, toDate: Date, interval: StatInterval, organization: String, project: String): Single<MoneyPeriodStatistics> {
        val filter = FilterBuilder()
        if (!organization.isBlank()) {
            // filterBy is called with the builder as its receiver, so each call adds a condition
            // to this filter.
            with(filter) { "organization".filterBy(organization) }
        }

        if (!project.isBlank()) {
            with(filter) { "project".filterBy(project) }
        }

        // The builder's string form is what the endpoint receives as its filter argument.
        val filterRepresentation = filter.toString()




        return mNewRemoteApi
                ?.getMoneyStatistics(
                        DateFormatter.dateFormat(fromDate, null),
                        DateFormatter.dateFormat(toDate, null),
                        interval.code,
                        filterRepresentation,
                        DateFormatter.dateFormat(Date(), TIMEZONE, Locale.US).trim()
                )
                ?.map(MoneyPeriodStatisticsMapper())
                ?.compose(applySingleSchedulers(SchedulerType.IO))
                ?: Single.error(AuthenticatorException())
    }

    /**
     * Shared by sales, orders and retail-store statistics. type.toString() selects the statistic,
     * and every non-blank value, plus the optional retail store, becomes one filter condition.
     */
    private fun getOperationPoints(
            type: StatType,
            fromDate: Date,
            toDate: Date,
            interval: StatInterval,
            organization: String,
            store: String,
            project: String,
            retailStoreId: Id? = null): Single<List<Values>> {
        val filter = FilterBuilder()
        if (!organization.isBlank()) {
            with(filter) { "organization".filterBy(organization) }
        }

        if (!store.isBlank()) {
            with(filter) { "store".filterBy(store) }
        }

        if (!project.isBlank()) {
            with(filter) { "project".filterBy(project) }
        }

        if (retailStoreId != null) {
            // The retail store is filtered by its href, whereas the single-store endpoints use
            // msId.
            with(filter) { "retailStore".filterBy(retailStoreId.href) }
        }

        // Dates, the interval code and the current-time argument are built the same way as in
        // getMoneyPoints. The response is mapped by a new StatisticsMapper.
        return mNewRemoteApi
                ?.getStatistics(
                        type.toString(),
                        DateFormatter.dateFormat(fromDate, null),
                        DateFormatter.dateFormat(toDate, null),
                        interval.code,
                        filter.toString(),
                        DateFormatter.dateFormat(Date(), TIMEZONE, Locale.US).trim()
                )
                ?.map(StatisticsMapper())
                ?.compose(applySingleSchedulers(SchedulerType.IO))
                ?: Single.error(AuthenticatorException())
    }

    /**
     * Used as the zip combiner, with the current range as the first argument and the previous
     * range as the second. It stores the previous list first and the current list second, each
     * copied into a mutable list.
     */
    private fun getToStatisticsMapper(): BiFunction<List<Values>, List<Values>, OperationStatistics> {
        return BiFunction { current, last ->
            if (current.isNotEmpty() && last.isNotEmpty()) {
                OperationStatistics(
                        last.toMutableList(),
                        current.toMutableList()
                )
            } else {
                OperationStatistics(mutableListOf(), mutableListOf())
            }
        }
    }
}
