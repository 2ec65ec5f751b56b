/*
 * Loads retail store reports for the list screen and turns results and errors into view calls.
 * onCreate binds the view and creates the dashboard interactor only for a logged-in user;
 * otherwise it sends the view to login and later loads do nothing. subscribe fetches reports with
 * the arguments 0 and 100, shows progress while waiting, and on success stores the list and passes
 * it to the view. Failures go to the inherited handleError, and the error callbacks here choose
 * between the full error panel and a snackbar.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DashboardInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDashboardInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.ArrayList;
import java.util.List;

public class RetailStoresListPresenter extends BasePresenter implements RetailStoresListProtocol.RetailStoresListPresenter {

    private RetailStoresListProtocol.RetailStoresListView mView;
    /**
     * Stays null when the user is not logged in, which turns subscribe and refresh into no-ops.
     */
    private IDashboardInteractor mInteractor;
    /**
     * Replaced by each successful result and indexed by click positions, so it has to stay in the
     * same order as the adapter's rows.
     */
    private List<RetailStoreReport> mList = new ArrayList<>();
    private final Context mContext;

    RetailStoresListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(IView view) {
        mView = (RetailStoresListProtocol.RetailStoresListView) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new DashboardInteractor().create();
        } else {
            mView.openLoginScreen();
        }
    }

    @Override
    public void subscribe() {
        // Every call, including each refresh, adds a new subscription to mSubscription, and
        // doOnSubscribe shows progress before the request runs.
        if (mInteractor != null) mSubscription.add(mInteractor
                .getRetailStores(0, 100)
                .doOnSubscribe(d -> mView.showProgressUi(true))
                .subscribe(newList -> {
                    mList = newList;
                    mView.showProgressUi(false);
                    mView.showMainUi(true);
                    mView.populateList(newList);
                }, e -> {
                    mView.showProgressUi(false);
                    handleError(e);
                })
        );
    }

    @Override
    public void onSwipeRefresh() {
        subscribe();
    }

    @Override
    public void onItemClicked(int position) {
        // Only report rows send clicks, so the position is below mList.size().
        RetailStoreReport item = mList.get(position);
        mView.openFullReportScreen(item.getRetailstore(), item.getBalance());
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND: {
                // For connection, timeout and not-found errors, the full error panel appears only
                // when nothing has loaded yet; otherwise the existing list stays and only a
                // snackbar is shown.
                if(mList.isEmpty()) mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            }
            case PERMISSION:
            case CONDITION:
                // Uses the first server-supplied message when one exists, otherwise the generic
                // text for this error type.
                String error = errors == null || errors.getErrorList() == null || errors.getErrorList().isEmpty()
                        ? ErrorHandlerUtils.toString(errorType, mContext)
                        : errors.getErrorList().get(0).getError();
                mView.showErrorUi(error);
                mView.showSnackbar(error, true, mContext.getString(R.string.error_retry_btn));
                break;
            default: {
                if (errors == null || errors.getErrorList() == null || errors.getErrorList().isEmpty())
                    onUnknownError(new UnknownException());
                else {
                    // Reuses the error variable declared in the PERMISSION branch, which is in
                    // scope for the whole switch but has to be assigned here.
                    error = errors.getErrorList().get(0).getError();
                    mView.showErrorUi(error);
                    mView.showSnackbar(error, true, mContext.getString(R.string.error_retry_btn));
                }
            }
        }
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        // The same generic download error text goes to both the error panel and the snackbar.
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }
}
