/*
 * Drives the sales statistics screen. It reads the stored period and filter from the statistic
 * interactor and reconciles them, then asks the dashboard interactor for sales figures and turns
 * the current and previous series into chart entries for the view. Period and filter live both in
 * fields and in the statistic interactor's storage, and every change is written back there.
 * onPageSelected compares the two copies to decide whether to reload. onCreate must run first,
 * because it sets the view and creates the dashboard interactor only for a logged-in user.
 */
package com.evdano.moysklad.mobile.view.statistics.sales;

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
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.Values;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalesStatPresenter extends BasePresenter implements SalesStatProtocol.SalesStatPresenter {

    /**
     * Holds the stored period and filter and the rules that reconcile them; the dashboard
     * interactor below only fetches data.
     */
    private final IStatisticInteractor mStatisticInteractor = new StatisticInteractor();
    /**
     * Stays null when the user is not logged in, which makes fetchStatData do nothing.
     */
    private INewDashboardInteractor mInteractor;
    private final Context mContext;
    private SalesStatProtocol.SalesStatView mView;
    /**
     * Defaults to the day period until subscribe loads the stored one.
     */
    private StatisticPeriod mSelectedPeriod = DayPeriod.INSTANCE;
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    /**
     * Last statistics received; null until the first successful load, which lets onCommonError
     * choose between a full error screen and a snackbar.
     */
    private OperationStatistics mStat;

    SalesStatPresenter(Context context){
        mContext = context;
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (SalesStatProtocol.SalesStatView)view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new NewDashboardInteractor().create();
        } else{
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

        // Reloads the stored state and reconciles period with filter before fetching, because
        // fetchStatData reads both fields.
        mSelectedPeriod = mStatisticInteractor.getStatisticPeriod();
        mFilter = mStatisticInteractor.getStatisticsFilterRepresentation();
        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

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
                // With no data loaded there is nothing to keep on screen, so the error UI replaces
                // it; once data exists, only the snackbar appears over the old figures.
                if(mStat == null) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
                String errorString = null;
                // Takes the first server error message when one was sent.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorString = errors.getErrorList().get(0).getError();
                }
                mView.showErrorUi(errorString);
                mView.showMainUi(false);
                break;
            case CONDITION:
                String errorText = null;
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorText = errors.getErrorList().get(0).getError();
                } else {
                    errorText = ErrorHandlerUtils.toString(errorType, mContext);
                }
                mView.showSnackbar(errorText, false, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Any other type shows the server message, or is treated as an unknown error when
                // none came.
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
    public void onUnknownError(Throwable t) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), false, mContext.getString(R.string.error_retry_btn));
    }

    @Override
    public void onButtonShowProductsSalesClick() {
        mView.openProductsSalesScreen();
    }

    @Override
    public void onPeriodSelected(final StatisticPeriod selectedPeriod) {
        mSelectedPeriod = selectedPeriod;
        mView.setPeriodSelect(selectedPeriod);
        // Choosing a preset period clears the period part of the filter, and both are persisted so
        // subscribe and onPageSelected read the same state back later.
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
    public void onFilterUpdate(final FilterRepresentation newFilter) {
        // The interactor may adjust the incoming filter before it is stored; the period is then
        // re-derived from the result.
        mFilter = mStatisticInteractor.processFilterRepresentation(newFilter);
        mStatisticInteractor.putFilterRepresentation(mFilter);
        onPeriodFilterUpdate();
        updateFilterIcon();
        fetchStatData();
    }

    @Override
    public void onPageSelected() {

        final StatisticPeriod updatedPeriod = mStatisticInteractor.getStatisticPeriod();
        final FilterRepresentation updatedFilter = mStatisticInteractor.getStatisticsFilterRepresentation();

        // Reloads only when the stored period or filter differs from this presenter's copy, for
        // example when the interactor's put methods changed them since the last load.
        if (!mSelectedPeriod.equals(updatedPeriod) || FilterUtils.notMatches(mFilter, updatedFilter)) {
            mSelectedPeriod = updatedPeriod;
            mFilter = updatedFilter;

            onPeriodFilterUpdate();
            updateFilterIcon();
            fetchStatData();
        }
    }

    private void fetchStatData() {
        // Clears earlier subscriptions first so only the newest request stays registered with the
        // presenter.
        mSubscription.clear();

        if (mInteractor != null) {
            // Progress turns on when the request subscribes. It turns off either in onSalesStat or
            // in the error branch, before handleError (inherited from BasePresenter) processes the
            // failure.
            mSubscription.add(
                    mInteractor
                            .getSalesStat(mFilter, mSelectedPeriod)
                            .doOnSubscribe(disposable -> mView.showProgressUi(true))
                            .subscribe(this::onSalesStat, throwable -> {
                                mView.showProgressUi(false);
                                handleError(throwable);
                            })
            );
        }
    }

    private void onSalesStat(OperationStatistics oStat) {

        // Each series becomes chart entries whose x is the position in the list and whose y is the
        // sum divided by 100; for example, the third value with sum 12345 gives Entry(2, 123.45).
        final List<Entry> currentEntries = new ArrayList<>();
        final List<Entry> lastEntries = new ArrayList<>();

        {
            int i = 0;
            for (Values values : oStat.getCurrent()) {
                currentEntries.add(new Entry((float)i, values.getSum().divide(new BigDecimal(100)).floatValue()));
                ++i;
            }
        }

        {
            int i = 0;
            for (Values values : oStat.getLast()) {
                lastEntries.add(new Entry((float)i, values.getSum().divide(new BigDecimal(100)).floatValue()));
                ++i;
            }
        }

        // The label count depends on the selected period; a count of zero or less means the chart
        // is cleared instead of drawn.
        final StatisticInteractor.LabelCount labelCount = mStatisticInteractor.getGraphXAxisLabelCount(mSelectedPeriod);

        mStat = oStat;
        mView.showProgressUi(false);

        mView.updateStatistics(oStat);

        if (labelCount.getLabelCount() > 0) {
            mView.updateGraph(mSelectedPeriod, labelCount.getLabelCount(), labelCount.getForced(), currentEntries, lastEntries);
        } else {
            mView.clearGraphView();
        }

        mView.showMainUi(true);
    }

    private void onPeriodFilterUpdate() {
        // The interactor derives the period from the current one and the filter; when the result
        // is a CustomPeriod, no preset stays highlighted.
        mSelectedPeriod = mStatisticInteractor.defineStatisticPeriod(mSelectedPeriod, mFilter);
        mStatisticInteractor.putStatisticPeriod(mSelectedPeriod);
        if (mSelectedPeriod instanceof CustomPeriod) {
            mView.removePeriodSelect();
        } else {
            mView.setPeriodSelect(mSelectedPeriod);
        }
    }

    private void updateFilterIcon() {
        // The icon looks active whenever FilterUtils reports the filter as non-empty.
        if (FilterUtils.isNotEmpty(mFilter)) {
            mView.setFilterIconActive();
        } else {
            mView.setFilterIconNotActive();
        }
    }
}
