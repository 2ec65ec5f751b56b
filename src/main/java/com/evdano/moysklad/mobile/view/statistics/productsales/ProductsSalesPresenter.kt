/*
 * Loads product sales for the stored period and filter one page at a time, keeps every raw row
 * loaded so far, and maps them into list rows showing the two parameters picked in the spinners.
 * onCreate must run first: it creates the dashboard interactor and preferences only for a
 * logged-in user, and without the interactor fetchEntityList does nothing. subscribe and
 * onFilterUpdate reset paging and the raw rows and load again from offset 0. A spinner change only
 * re-maps rawValueList, with no request, and saves the pair of choices. The period and filter are
 * read and written through StatisticInteractor, and setViewTitle builds the title from the period
 * type.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.provideDayMonthNameTitle
import com.evdano.moysklad.mobile.common.utils.isNotEmpty
import com.evdano.moysklad.mobile.domain.interactors.INewDashboardInteractor
import com.evdano.moysklad.mobile.domain.interactors.NewDashboardInteractor
import com.evdano.moysklad.mobile.domain.interactors.StatisticInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.WeekPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.reports.ProductSales
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.EmptyData
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.statistics.productsales.ProductsSalesProtocol.ProductSalesPresenter
import com.evdano.moysklad.mobile.view.statistics.productsales.ProductsSalesProtocol.ProductsSalesView
import com.evdano.moysklad.mobile.view.statistics.sales.Parameter

class ProductsSalesPresenter(context: Context) : BaseListPresenter<ProductsSalesView>(context, EmptyData), ProductSalesPresenter {

    private val statisticInteractor = StatisticInteractor()
    private var interactor: INewDashboardInteractor? = null
    private var appPreference: AppPreferences? = null

    /**
     * Construction requires a stored period; a null from getStatisticPeriod throws here.
     */
    private var selectedPeriod: StatisticPeriod = statisticInteractor.getStatisticPeriod()!!
    private var filter: FilterRepresentation = statisticInteractor.getProductSalesStatisticsFilterRepresentation()

    /**
     * Every row loaded since the last reset, across all pages. It is kept so that spinner changes
     * can re-map the rows without fetching them again.
     */
    private val rawValueList = mutableListOf<ProductSales>()
    /**
     * Defaults used when no spinner state is saved; onCreate replaces them with the saved pair.
     */
    private var leftSelector: Parameter = Parameter.SELL_QUANTITY
    private var rightSelector: Parameter = Parameter.SELL_SUM

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        mView = view as ProductsSalesView
        if (CurrentUser.isLogged()) {
            interactor = NewDashboardInteractor().create()
            appPreference = AppPreferences(context)
            // The saved state holds the left choice at index 0 and the right choice at index 1.
            appPreference?.productsScreenSpinnerState?.let {
                leftSelector = it[0]
                rightSelector = it[1]
            }
        } else mView?.openLoginScreen()
    }

    override fun subscribe() {
        super.subscribe()
        mOffset = 0
        mView?.lastBatch(false)
        mView?.showProgressUi(true)
        // Restores the spinner positions from the selectors before the list loads.
        mView?.setMainUI(leftSelector.ordinal, rightSelector.ordinal)
        rawValueList.clear()
        updateFilterIcon()
        setViewTitle()
        fetchEntityList(mCount, mOffset, initData, mList)
    }

    override fun fetchEntityList(count: Int, offset: Int, initData: InitData?, mList: ArrayList<BaseListViewModel>) {
        interactor?.let {
            mView?.showMainUi(true)
            // Drops any request still running, so a page from before a reset cannot be appended
            // afterwards.
            mSubscription.clear()
            mSubscription.add(it.getSalesProducts(filter, selectedPeriod, count, offset)
                    .subscribe({ data ->
                        mOffset += mCount
                        rawValueList.addAll(data)
                        mList.clear()
                        // Rebuilds the whole list from all raw rows, since the mapping depends on
                        // the current selectors.
                        mList.addAll(ProductSalesViewModelMapper(leftSelector, rightSelector).apply(rawValueList))
                        mView?.updateList(mList)
                        // A short page marks the end. For example, asking for 20 rows and getting
                        // 13 sets lastBatch(true). A full last page keeps paging open until a
                        // later fetch comes back short.
                        if (data.size < count) mView?.lastBatch(true)
                        mView?.showProgressUi(false)
                    }, { throwable ->
                        mView?.showProgressUi(false)
                        handleError(throwable)
                    })
            )
        }
    }

    override fun onLeftSpinnerChanged(value: Int) {
        // The spinner position indexes Parameter.values() directly; a position outside that range
        // would throw.
        leftSelector = Parameter.values()[value]
        updateProductList()
    }

    override fun onRightSpinnerChanged(value: Int) {
        rightSelector = Parameter.values()[value]
        updateProductList()
    }

    override fun onFilterIconClick() {
        this.mView?.openFilterScreen(filter)
    }

    override fun onFilterUpdate(filterRepresentation: FilterRepresentation) {
        // The filter is processed first. The new period comes from the old period and the filter
        // as received, and both values are then stored for later screens.
        filter = statisticInteractor.processFilterRepresentation(filterRepresentation)
        selectedPeriod = statisticInteractor.defineStatisticPeriod(selectedPeriod, filterRepresentation)
        statisticInteractor.putStatisticPeriod(selectedPeriod)
        statisticInteractor.putFilterRepresentation(filter)
        mOffset = 0
        rawValueList.clear()
        mView?.lastBatch(false)
        updateFilterIcon()
        setViewTitle()
        fetchEntityList(mCount, mOffset, initData, mList)
    }

    override fun checkIsFilterApplied() {
        updateFilterIcon()
    }

    private fun updateProductList() {
        mList.clear()
        mList.addAll(ProductSalesViewModelMapper(leftSelector, rightSelector).apply(rawValueList))
        mView?.updateList(mList)
        // Saves the pair so that the next onCreate restores it.
        appPreference?.setProductsScreenSpinnerState(leftSelector, rightSelector)
    }

    private fun updateFilterIcon() {
        // The icon shows as active whenever the filter holds any value.
        if (filter.isNotEmpty) {
            mView?.setFilterIconActive()
        } else {
            mView?.setFilterIconNotActive()
        }
    }

    private fun setViewTitle() {
        val selectedPeriodDescription = when (selectedPeriod) {
            is DayPeriod -> {
                context.getString(R.string.statistic_products_sales_day_period)
            }
            is WeekPeriod -> {
                context.getString(R.string.statistic_products_sales_week_period)
            }
            is MonthPeriod -> {
                context.getString(R.string.statistic_products_sales_month_period)
            }
            is CustomPeriod -> {
                val period = selectedPeriod as CustomPeriod
                // Custom period dates are parsed with the pattern dd.MM.yyyy, so momentFrom and
                // momentTo must match it.
                val periodFrom = DateFormatter.parse(period.momentFrom, "dd.MM.yyyy")
                val periodFromDescription = (periodFrom.provideDayMonthNameTitle(context))
                val periodTo = DateFormatter.parse(period.momentTo, "dd.MM.yyyy")
                val periodToDescription = (periodTo.provideDayMonthNameTitle(context))
                context.getString(R.string.statistic_custom_period, periodFromDescription, periodToDescription)
            }
        }
        // If the period text is empty, the title without a period is used instead.
        val title = if (selectedPeriodDescription.isNotEmpty()) {
            context.getString(R.string.statistic_products_sales_title, selectedPeriodDescription)
        } else {
            context.getString(R.string.statistic_products_sales_title_without_period)
        }
        this.mView?.setProductSalesTitle(title)
    }
}
