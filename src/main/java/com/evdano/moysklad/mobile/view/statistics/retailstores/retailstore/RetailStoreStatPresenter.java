/*
 * Shows a retail store's sales statistics and a paged list of its shifts, driven by an MVP view.
 * onCreate binds the view and creates the dashboard interactor only for a logged-in user.
 * subscribe restores the saved period and filter, loads the report and the first page of shifts,
 * and later loads repeat with the same interactor. Period and filter changes are stored through
 * the statistic interactor and trigger a report reload. Shift clicks are resolved by position
 * against the shifts loaded so far and open the matching document screens.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.INewDashboardInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IStatisticInteractor;
import com.evdano.moysklad.mobile.domain.interactors.NewDashboardInteractor;
import com.evdano.moysklad.mobile.domain.interactors.StatisticInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.RetailShift;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.Values;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreComplexReport;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.CashInCashOutData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.DemandSalesReturnProductData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailStoreDocumentData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel.RetailShiftsStatisticsVMMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetailStoreStatPresenter extends BasePresenter implements RetailStoreStatProtocol.RetailStoreStatPresenter {
    private RetailStoreStatProtocol.RetailStoreStatView mView;

    /**
     * Last successfully loaded report; while it is still null, network-type errors also replace
     * the content with the full error screen.
     */
    private RetailStoreComplexReport mReport;

    /**
     * Stays null when the user is not logged in, and both fetch methods then do nothing.
     */
    private INewDashboardInteractor mInteractor;
    private final IStatisticInteractor mStatisticInteractor = new StatisticInteractor();

    private final BigDecimal mBalance;

    /**
     * Every loaded shift page is appended here in arrival order, so a list position from the view
     * indexes straight into it.
     */
    private final List<RetailShiftStatistic> mShiftStatistics = new ArrayList<>();
    private final RetailShiftsStatisticsVMMapper mStatisticsVMMapper;

    /**
     * Number of shifts already requested past; each successful page advances it by the page size,
     * capped at the limit.
     */
    private int mShiftStatisticOffset = 0;
    // сколько смен загружаем за раз
    @SuppressWarnings("FieldCanBeLocal")
    private final int mShiftStatisticLimit = 5;

    // ID магазина
    private final Id mStoreId;
    private final Context mContext;

    private StatisticPeriod mSelectedPeriod = DayPeriod.INSTANCE;
    // активированный на момент фильтр
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();

    RetailStoreStatPresenter(Id storeId, BigDecimal balance, Context context) {
        mStoreId = storeId;
        mContext = context;

        // A missing balance becomes zero, so populateSyncState always gets a formatted value.
        if (balance != null) {
            mBalance = balance;
        } else {
            mBalance = BigDecimal.ZERO;
        }

        mStatisticsVMMapper = new RetailShiftsStatisticsVMMapper(context);
    }

    @Override
    public void onCreate(IView view) {
        mView = (RetailStoreStatProtocol.RetailStoreStatView) view;

        // Without a login no interactor exists, so the loads triggered later in subscribe are
        // skipped and the login screen is shown instead.
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new NewDashboardInteractor().create();
        } else {
            mView.openLoginScreen();
        }
    }

    @Override
    public void onSwipeRefresh() {
        fetchStatData();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // The saved period and filter are restored first because onPeriodFilterUpdate and both
        // fetches read the fields.
        mSelectedPeriod = mStatisticInteractor.getStatisticPeriod();
        mFilter = mStatisticInteractor.getRetailStoreStatisticsFilterRepresentation();

        onPeriodFilterUpdate();
        updateFilterIcon();

        // The shift load must come after fetchStatData, because fetchStatData clears mSubscription
        // and would drop a shift request added before it.
        fetchStatData();

        //загружаем первые элементы
        fetchRetailShiftsStatisticsList();
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        // Connection, timeout and not-found errors always show a retry snackbar, plus the full
        // error screen only when no report is on screen yet.
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                if (mReport == null) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            // A permission error shows the first server message, or null when there is none, and
            // hides the main content.
            case PERMISSION:
                String message = null;
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    message = errors.getErrorList().get(0).getError();
                }
                mView.showErrorUi(message);
                mView.showMainUi(false);
                break;

            // A condition error prefers the server's first message and falls back to the generic
            // text for the error type.
            case CONDITION:
                String condition = null;
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    condition = errors.getErrorList().get(0).getError();
                } else {
                    condition = ErrorHandlerUtils.toString(errorType, mContext);
                }
                mView.showSnackbar(condition, false, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Any other error shows the server's first message, or with no message is treated
                // as an unknown error.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    String error = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(error, false, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable exception) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), false, mContext.getString(R.string.error_retry_btn));
    }

    @Override
    public void onShiftListEnd() {
        fetchRetailShiftsStatisticsList();
    }

    @Override
    public void onPeriodSelected(StatisticPeriod selectedPeriod) {
        mSelectedPeriod = selectedPeriod;

        mView.setPeriodSelect(mSelectedPeriod);

        // The filter goes through resetPeriodFilter before being saved together with the new
        // period, and the report is then reloaded.
        mFilter = mStatisticInteractor.resetPeriodFilter(mFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);

        updateFilterIcon();
        fetchStatData();
    }

    @Override
    public void onDemandViewClick(int shiftPosition) {
        // Positions at or past the loaded count are ignored, as are shifts without an id; demand
        // and return screens also need the store id.
        if (shiftPosition < mShiftStatistics.size()) {
            if (mStoreId != null) {
                RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
                RetailShift shift = shiftStatistic.getRetailShift();

                if (shift != null && shift.getId() != null) {
                    DemandSalesReturnProductData productData = new DemandSalesReturnProductData(mStoreId, shift.getId());
                    mView.showDemandsScreen(new RetailStoreDocumentData(shift.getId().getHref()), productData);
                }
            }
        }
    }

    @Override
    public void onReturnViewClick(int shiftPosition) {
        if (shiftPosition < mShiftStatistics.size()) {
            if (mStoreId != null) {
                RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
                RetailShift shift = shiftStatistic.getRetailShift();

                if (shift != null && shift.getId() != null) {
                    DemandSalesReturnProductData productData = new DemandSalesReturnProductData(mStoreId, shift.getId());
                    mView.showSalesReturnsScreen(new RetailStoreDocumentData(shift.getId().getHref()), productData);
                }
            }
        }
    }

    /**
     * Prepayment and cash screens need only the shift's href, so no store id check is made here.
     */
    @Override
    public void onPrepaymentViewClick(int shiftPosition) {
        if (shiftPosition < mShiftStatistics.size()) {
            RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
            RetailShift shift = shiftStatistic.getRetailShift();

            if (shift != null && shift.getId() != null) {
                mView.showPrepaymentsScreen(new RetailStoreDocumentData(shift.getId().getHref()));;
            }
        }
    }

    @Override
    public void onPrepaymentReturnViewClick(int shiftPosition) {
        if (shiftPosition < mShiftStatistics.size()) {
            RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
            RetailShift shift = shiftStatistic.getRetailShift();

            if (shift != null && shift.getId() != null) {
                mView.showPrepaymentReturnsScreen(new RetailStoreDocumentData(shift.getId().getHref()));;
            }
        }
    }

    @Override
    public void onCashInViewClick(int shiftPosition) {
        if (shiftPosition < mShiftStatistics.size()) {
            RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
            RetailShift shift = shiftStatistic.getRetailShift();

            if (shift != null && shift.getId() != null) {
                mView.showCashInsScreen(new CashInCashOutData(shift.getId().getHref()));
            }
        }
    }

    @Override
    public void onCashOutViewClick(int shiftPosition) {
        if (shiftPosition < mShiftStatistics.size()) {
            RetailShiftStatistic shiftStatistic = mShiftStatistics.get(shiftPosition);
            RetailShift shift = shiftStatistic.getRetailShift();

            if (shift != null && shift.getId() != null) {
                mView.showCashOutsScreen(new CashInCashOutData(shift.getId().getHref()));
            }
        }
    }

    @Override
    public void onFilterIconClick() {
        mView.openFilterScreen(mFilter);
    }

    @Override
    public void onFilterUpdate(FilterRepresentation newFilter) {
        // The incoming filter is processed by the interactor and saved before the period is
        // derived from it again.
        mFilter = mStatisticInteractor.processFilterRepresentation(newFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);

        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

    // запрос статистики магазина за выбранный период
    private void fetchStatData() {
        // Clearing first drops subscriptions still held in mSubscription, so an older report
        // request cannot deliver after the new one.
        mSubscription.clear();
        if (mInteractor != null && mStoreId != null) {
            mSubscription.add(mInteractor.getRetailStoreStat(mFilter, mSelectedPeriod, mStoreId)
                    .doOnSubscribe(disposable -> mView.showProgressUi(true))
                    .subscribe(report -> {
                        List<Entry> entriesCurrent = new ArrayList<>();
                        List<Entry> entriesPrevious = new ArrayList<>();

                        int xAxisPointCounter = 0;
                        // Each point's x is its index from 0 and y is the sum divided by 100, e.g.
                        // a sum of 12345 plotted as 123.45; current and previous series are
                        // numbered separately.
                        for (Values values : report.getRetailStoreSaleStatistics().getCurrent()) {
                            entriesCurrent.add(new Entry(xAxisPointCounter++, values.getSum().divide(new BigDecimal(100)).floatValue()));
                        }

                        xAxisPointCounter = 0;
                        for (Values values : report.getRetailStoreSaleStatistics().getLast()) {
                            entriesPrevious.add(new Entry(xAxisPointCounter++, values.getSum().divide(new BigDecimal(100)).floatValue()));
                        }

                        mReport = report;
                        mView.showProgressUi(false);
                        mView.populateSyncState(report.getEnvironment(), report.getSyncState(), StringFormatter.formatJustPriceDividedByHundred(mBalance));

                        // The x-axis label count depends on the selected period; a count of zero
                        // or less clears the graph instead of drawing it.
                        StatisticInteractor.LabelCount graphXAxisLabelCount = mStatisticInteractor.getGraphXAxisLabelCount(mSelectedPeriod);

                        mView.updateStatistics(report.getRetailStoreSaleStatistics());

                        if (graphXAxisLabelCount.getLabelCount() > 0) {
                            mView.updateGraph(mSelectedPeriod, graphXAxisLabelCount.getLabelCount(), graphXAxisLabelCount.getForced(), entriesCurrent, entriesPrevious);
                        } else {
                            mView.clearGraph();
                        }

                        mView.showMainUi(true);
                    }, err -> {
                        mView.showProgressUi(false);
                        handleError(err);
                    }));
        }
    }

    // загрузка следующей порции смен магазина
    private void fetchRetailShiftsStatisticsList() {
        if (mInteractor != null && mStoreId != null) {
            mSubscription.add(mInteractor.getRetailShiftsStatisticsList(mStoreId, mShiftStatisticLimit, mShiftStatisticOffset)
                .subscribe((list) -> {
                    // A short page adds only its size, e.g. pages of 5 then 3 move the offset from
                    // 0 to 5 to 8.
                    int size = list.size();

                    if (size < mShiftStatisticLimit) {
                        mShiftStatisticOffset += size;
                    } else {
                        mShiftStatisticOffset += mShiftStatisticLimit;
                    }

                    // An empty first page hides the list entirely, while an empty later page tells
                    // the view there are no more shifts.
                    if (size > 0) {
                        mShiftStatistics.addAll(list);
                        mView.updateShiftsList(mStatisticsVMMapper.apply(list));
                    } else {
                        if (mShiftStatisticOffset == 0) {
                            mView.hideShiftsList();
                        } else {
                            mView.onShiftsListEnd();
                        }
                    }

                    mView.showMainUi(true);
                }, this::handleError));
        }
    }

    /**
     * The interactor derives the effective period from the current period and filter, and the
     * result is saved; a custom period has no preset button, so the selection is removed.
     */
    private void onPeriodFilterUpdate() {
        mSelectedPeriod = mStatisticInteractor.defineStatisticPeriod(mSelectedPeriod, mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);

        if (mSelectedPeriod instanceof CustomPeriod) {
            mView.removePeriodSelect();
        } else {
            mView.setPeriodSelect(mSelectedPeriod);
        }
    }

    /**
     * The icon is shown as active whenever FilterUtils finds the filter not empty.
     */
    private void updateFilterIcon() {
        if (FilterUtils.isNotEmpty(mFilter)) {
            mView.setFilterIconActive();
        } else {
            mView.setFilterIconNotActive();
        }
    }
}
