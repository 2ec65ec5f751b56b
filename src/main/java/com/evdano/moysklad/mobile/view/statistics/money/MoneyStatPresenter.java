/*
 * Drives the money statistics screen. It reads the stored period and money filter from the
 * statistic interactor, reconciles the period with the filter, requests money statistics from the
 * dashboard interactor, and turns the reply into a summary plus two chart series for the view.
 * Period and filter live in fields and are written back to the statistic interactor whenever they
 * change. onCreate must run first: it binds the view and creates the dashboard interactor only for
 * a logged-in user, and without that interactor every fetch is skipped. Request errors reach the
 * BasePresenter hooks overridden below.
 */
package com.evdano.moysklad.mobile.view.statistics.money;

import android.content.Context;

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
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyValues;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.providers.AvailableBinaryPermissions;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MoneyStatPresenter extends BasePresenter implements MoneyStatProtocol.MoneyStatPresenter {
    private final Context mContext;
    private MoneyStatProtocol.MoneyStatView mView;
    private INewDashboardInteractor mInteractor;
    private final IStatisticInteractor mStatisticInteractor = new StatisticInteractor();
    /**
     * This is the default period until subscribe or onPageSelected replaces it with the stored
     * one.
     */
    private StatisticPeriod mSelectedPeriod = DayPeriod.INSTANCE;
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    /**
     * This holds the last successful result. It stays null until the first load, and onCommonError
     * uses that to choose between a full error screen and a snackbar.
     */
    private MoneyStatistics mMoneyStat;

    MoneyStatPresenter(Context context) {
        mContext = context;
    }

    //--------------------------------------
    // IPresenter
    //--------------------------------------

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        // The cast requires the view to implement MoneyStatView, or it throws ClassCastException.
        mView = (MoneyStatProtocol.MoneyStatView) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            // When the user is not logged in, mInteractor stays null, so fetchStatData sends no
            // request.
            mInteractor = new NewDashboardInteractor().create();
        } else {
            mView.openLoginScreen();
        }
    }

    @Override
    public void onSwipeRefresh() {
        subscribe();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mSelectedPeriod = mStatisticInteractor.getStatisticPeriod();
        mFilter = mStatisticInteractor.getMoneyStatisticsFilterRepresentation();
        // This must come before fetchStatData, because it may replace the period based on the
        // filter that was just read.
        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

    //--------------------------------------
    // BasePresenter
    //--------------------------------------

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
                // Connection errors replace the content with an error screen only if nothing has
                // loaded yet. Otherwise the old data stays and only the snackbar appears.
                if (mMoneyStat == null) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
                // This takes the first server error text, or null when the list is absent or
                // empty.
                String error = errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty() ? errors.getErrorList().get(0).getError() : null;
                mView.showErrorUi(error);
                mView.showMainUi(false);
                break;
            case CONDITION:
                // The first server error text is preferred, and the generic text for the error
                // type is the fallback.
                String errorMessage = errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty() ? errors.getErrorList().get(0).getError() : ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(errorMessage, false, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    String errorText = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(errorText, false, mContext.getString(R.string.error_retry_btn));
                } else {
                    // With no server text, this falls back to the generic download-error snackbar.
                    onUnknownError(new UnknownException());
                }
        }
    }

    @Override
    public void onUnknownError(Throwable e) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), false, mContext.getString(R.string.error_retry_btn));
    }

    //--------------------------------------
    // MoneyStatProtocol.MoneyStatPresenter
    //--------------------------------------

    @Override
    public void onPeriodSelected(StatisticPeriod statisticPeriod) {
        mSelectedPeriod = statisticPeriod;
        mView.setPeriodSelect(statisticPeriod);
        // The filter passes through resetPeriodFilter, then both filter and period are persisted
        // before reloading.
        mFilter = mStatisticInteractor.resetPeriodFilter(mFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);
        updateFilterIcon();
        fetchStatData();
    }

    @Override
    public void onShowAccountsMoneyClick() {
        mView.openShowAccountsMoneyScreen();
    }

    @Override
    public void onFilterIconClick() {
        mView.openFilterScreen(mFilter);
    }

    @Override
    public void onFilterUpdate(FilterRepresentation filterUpdate) {
        // The incoming filter is processed by the interactor and stored. onPeriodFilterUpdate then
        // derives the period from it.
        mFilter = mStatisticInteractor.processFilterRepresentation(filterUpdate);
        mStatisticInteractor.putFilterRepresentation(mFilter);
        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

    @Override
    public void onPageSelected() {
        StatisticPeriod savedPeriod = mStatisticInteractor.getStatisticPeriod();
        FilterRepresentation savedFilter = mStatisticInteractor.getMoneyStatisticsFilterRepresentation();
        // A reload happens only when the stored period or filter differs from the fields.
        // Selecting the page with both unchanged keeps the current data and sends no request.
        if (!mSelectedPeriod.equals(savedPeriod) || FilterUtils.notMatches(mFilter, savedFilter)) {
            mSelectedPeriod = savedPeriod;
            mFilter = savedFilter;
            onPeriodFilterUpdate();
            updateFilterIcon();
            fetchStatData();
        }
    }

    //--------------------------------------
    // Other
    //--------------------------------------

    @SuppressWarnings("unchecked")
    private void fetchStatData() {
        // Earlier subscriptions are cleared before the new request is added.
        mSubscription.clear();
        if (mInteractor != null) {
            // Progress is shown when the request subscribes and is hidden on success in
            // onMoneyStat and on failure below.
            mSubscription.add(mInteractor.getMoneyStat(mFilter, mSelectedPeriod).doOnSubscribe(disposable -> mView.showProgressUi(true))
                    .subscribe(this::onMoneyStat
                            , e -> {
                                mView.showProgressUi(false);
                                handleError(e);
                            }));
        }
    }

    private void onMoneyStat(MoneyStatistics stat) {
        List<Entry> dataPointsCurrent = new ArrayList<>();
        List<Entry> dataPointsLast = new ArrayList<>();

        // The x value is the position in the list (0, 1, 2…). Both series restart at 0, so current
        // and last-period points line up by index.
        int k = 0;
        for (MoneyValues moneyValues : stat.getCurrent()) {
            // The balance is divided by 100 before conversion, so 12345 becomes 123.45. Division
            // by 100 always terminates, so BigDecimal.divide without a scale does not throw here.
            dataPointsCurrent.add(new Entry(k, moneyValues.getBalance().divide(new BigDecimal(100)).floatValue()));
            k++;
        }

        k = 0;
        for (MoneyValues moneyValues : stat.getLast()) {
            dataPointsLast.add(new Entry(k, moneyValues.getBalance().divide(new BigDecimal(100)).floatValue()));
            k++;
        }

        // The result is stored before the view updates, so later connection errors keep this data
        // on screen.
        mMoneyStat = stat;
        mView.showProgressUi(false);
        boolean hasPermissions = PermissionUtils.checkBinaryPermission(AvailableBinaryPermissions.DASHBOARD_MONEY);
        StatisticInteractor.LabelCount labelCount = mStatisticInteractor.getGraphXAxisLabelCount(mSelectedPeriod);
        mView.updateStatistics(stat, hasPermissions);
        // The label count comes from the selected period. A count of zero or less clears the graph
        // instead of drawing it.
        if (labelCount.getLabelCount() > 0) {
            mView.updateGraph(mSelectedPeriod, labelCount.getLabelCount(), labelCount.getForced(), dataPointsCurrent, dataPointsLast);
        } else {
            mView.clearGraph();
        }
        mView.showMainUi(true);
    }

    private void onPeriodFilterUpdate() {
        mSelectedPeriod = mStatisticInteractor.defineStatisticPeriod(mSelectedPeriod, mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);
        // CustomPeriod has no preset to highlight, so the period selection is removed.
        if (mSelectedPeriod instanceof CustomPeriod) {
            mView.removePeriodSelect();
        } else {
            mView.setPeriodSelect(mSelectedPeriod);
        }
    }

    private void updateFilterIcon() {
        // The icon turns active whenever the filter is not empty.
        if (FilterUtils.isNotEmpty(mFilter)) {
            mView.setFilterIconActive();
        } else {
            mView.setFilterIconNotActive();
        }
    }
}
