/*
 * Drives the orders statistics tab. It holds the selected period and filter, reads and writes both
 * through the statistic interactor, fetches order statistics for them, and turns each result into
 * chart entries and view calls. subscribe, onPageSelected and onFilterUpdate reconcile the period
 * with the filter through onPeriodFilterUpdate, refresh the filter icon, then call fetchStatData;
 * onPeriodSelected sets the period directly. The dashboard interactor is created only when a user
 * is logged in at onCreate. Errors are routed by type to a full-screen message, a snackbar or the
 * login screen.
 */
package com.evdano.moysklad.mobile.view.statistics.orders;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.INewDashboardInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IStatisticInteractor;
import com.evdano.moysklad.mobile.domain.interactors.NewDashboardInteractor;
import com.evdano.moysklad.mobile.domain.interactors.StatisticInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.Values;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdersStatPresenter extends BasePresenter implements OrdersStatProtocol.OrdersStatPresenter {

    private final Context mContext;
    private OrdersStatProtocol.OrdersStatView mView;
    /**
     * Stays null when no user was logged in at onCreate; fetchStatData then does nothing.
     */
    private INewDashboardInteractor mInteractor;
    private final IStatisticInteractor mStatisticInteractor = new StatisticInteractor();

    /**
     * Starting values only; subscribe replaces both with the stored ones before the first fetch.
     */
    private StatisticPeriod mSelectedPeriod = DayPeriod.INSTANCE;
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    //Last loaded statistics values
    private OperationStatistics mStat;

    OrdersStatPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (OrdersStatProtocol.OrdersStatView) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new NewDashboardInteractor().create();
        } else {
            mView.openLoginScreen();
        }
    }
    @Override
    public void onSwipeRefresh() {
        // A refresh repeats the whole subscribe path, so the stored period and filter are re-read,
        // not just the data.
        subscribe();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Stored state replaces the in-memory values, and onPeriodFilterUpdate may then change the
        // period again to fit the filter.
        mSelectedPeriod = mStatisticInteractor.getStatisticPeriod();
        mFilter = mStatisticInteractor.getStatisticsFilterRepresentation();
        onPeriodFilterUpdate();
        updateFilterIcon();

        fetchStatData();
    }

    //----------------------------------------------------------------------------------------------
    // ERRORS
    //----------------------------------------------------------------------------------------------

    @Override
    public void onAuthError() {
        super.onAuthError();
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                // The full-screen error appears only before any data has loaded. Once mStat is
                // set, older content stays and only the snackbar reports the failure.
                if (mStat == null) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;

            case PERMISSION:
                // The first server error text is shown, or null when the list is absent or empty.
                String errorMessage = (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) ?
                        errors.getErrorList().get(0).getError() : null;
                mView.showErrorUi(errorMessage);
                mView.showMainUi(false);
                break;

            case CONDITION:
                String text = (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) ?
                        errors.getErrorList().get(0).getError() : ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(text, false, mContext.getString(R.string.error_retry_btn));
                break;

            default:
                // Without a server message, onUnknownError shows the generic download-error
                // snackbar.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showSnackbar(errors.getErrorList().get(0).getError(), false, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable t) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), false, mContext.getString(R.string.error_retry_btn));
    }

    //----------------------------------------------------------------------------------------------
    // FILTER
    //----------------------------------------------------------------------------------------------

    @Override
    public void onPeriodSelected(@NonNull StatisticPeriod period) {
        mSelectedPeriod = period;
        mView.setPeriodSelect(period);

        // A preset period passes the filter through resetPeriodFilter, and both are stored so that
        // later subscribe and onPageSelected calls read them back.
        mFilter = mStatisticInteractor.resetPeriodFilter(mFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);

        updateFilterIcon();
        fetchStatData();
    }

    @Override
    public void onFilterIconClick() {
        mView.openFilterScreen(mFilter);
    }

    @Override
    public void onFilterUpdate(FilterRepresentation newFilter) {
        // The filter screen's result is processed before it is stored; onPeriodFilterUpdate then
        // derives the period from it, which may be a CustomPeriod.
        mFilter = mStatisticInteractor.processFilterRepresentation(newFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);

        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

    //----------------------------------------------------------------------------------------------
    // PAGE
    //----------------------------------------------------------------------------------------------

    @Override
    public void onPageSelected() {
        StatisticPeriod newPeriod = mStatisticInteractor.getStatisticPeriod();
        FilterRepresentation newFilter = mStatisticInteractor.getStatisticsFilterRepresentation();

        // Refetches only when the stored period or filter differs from this presenter's copies, so
        // returning to an unchanged tab issues no request.
        if (!mSelectedPeriod.equals(newPeriod) || FilterUtils.notMatches(mFilter, newFilter)) {
            mSelectedPeriod = newPeriod;
            mFilter = newFilter;

            onPeriodFilterUpdate();
            updateFilterIcon();
            fetchStatData();
        }
    }

    //----------------------------------------------------------------------------------------------
    // PRIVATE
    //----------------------------------------------------------------------------------------------

    private void fetchStatData() {
        // Earlier subscriptions are cleared before the new one is added, so only one request is
        // tracked at a time.
        mSubscription.clear();

        if (mInteractor != null)
            mSubscription.add(
                    mInteractor.getOrdersStat(mFilter, mSelectedPeriod)
                            .doOnSubscribe(d -> mView.showProgressUi(true))
                            .subscribe(this::onOrdersStat, exception -> {
                                // On success onOrdersStat hides the spinner; on this error path it
                                // is hidden here before handleError runs.
                                mView.showProgressUi(false);
                                handleError(exception);
                            })
            );
    }

    private void onOrdersStat(OperationStatistics operationStatistics) {
        List<Entry> current = new ArrayList<>();
        List<Entry> last = new ArrayList<>();
        int i = 0;
        for (Values value : operationStatistics.getCurrent()) {
            // x is the item's position and y is its sum divided by 100: sums 15000 and 23050 give
            // entries (0, 150.0) and (1, 230.5). Division by 100 always terminates, so divide
            // without rounding cannot throw here.
            current.add(new Entry(i, value.getSum().divide(new BigDecimal(100)).floatValue()));
            i++;
        }
        int j = 0;
        // The previous period starts its own index at 0, so both lines begin at the same x.
        for (Values value : operationStatistics.getLast()) {
            last.add(new Entry(j, value.getSum().divide(new BigDecimal(100)).floatValue()));
            j++;
        }
        // Saved before the view calls, so later network errors see that data exists and leave it
        // on screen.
        this.mStat = operationStatistics;
        mView.showProgressUi(false);

        StatisticInteractor.LabelCount counts = mStatisticInteractor.getGraphXAxisLabelCount(mSelectedPeriod);
        mView.updateStatistics(operationStatistics);
        // A label count of zero or less means the period gets no graph, so the chart is cleared
        // instead.
        if (counts.getLabelCount() > 0) {
            mView.updateGraph(mSelectedPeriod, counts.getLabelCount(), counts.getForced(), current, last);
        } else {
            mView.clearGraph();
        }
        mView.showMainUi(true);
    }

    /**
     * Defines the statistic period from the filter, stores it and updates the period selector
     */
    private void onPeriodFilterUpdate() {
        // The interactor may replace the period to fit the filter; the result is stored so that
        // later reads match.
        mSelectedPeriod = mStatisticInteractor.defineStatisticPeriod(mSelectedPeriod, mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);

        // A CustomPeriod matches none of the day, week or month buttons, so the switch is cleared.
        if (mSelectedPeriod instanceof CustomPeriod) {
            mView.removePeriodSelect();
        } else {
            mView.setPeriodSelect(mSelectedPeriod);
        }
    }

    private void updateFilterIcon() {
        if (FilterUtils.isNotEmpty(mFilter)) {
            mView.setFilterIconActive();
        } else {
            mView.setFilterIconNotActive();
        }
    }
}
