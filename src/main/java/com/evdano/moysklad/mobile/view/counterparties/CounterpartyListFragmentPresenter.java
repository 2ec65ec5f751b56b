/*
 * Drives a paged list of counterparties for a list view, with filter, sorting and search.
 * subscribe restores the filter and sorting saved in CurrentUser, then loadCounterparties asks the
 * interactor for pages of 20, adds each page to one growing list and moves the offset forward.
 * onEndList fetches the next page unless a load is running or a short page has already arrived.
 * Swipe refresh, a new filter or a new search text reset the offset and mark the list to be
 * cleared, and the clearing happens only when the fresh first page arrives. The error callbacks
 * pick between a full-screen error and a snackbar with a retry button.
 */
package com.evdano.moysklad.mobile.view.counterparties;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.CounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ICounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.filters.CounterpartyFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;

import java.util.ArrayList;
import java.util.List;

class CounterpartyListFragmentPresenter extends BasePresenter implements CounterpartyListProtocol.CounterpartyListPresenter {

    /**
     * Set in onCreate, and most other methods use it without a check, so onCreate must run before
     * subscribe or any user callback.
     */
    private CounterpartyListProtocol.CounterpartyListView mView;
    /**
     * Used only to read string resources for error messages, and withContext can replace it.
     */
    private Context mContext;
    private final ICounterpartyInteractor mInteractor;
    /**
     * Starts empty and is replaced by the saved filter in subscribe or by setupFilterAndSorting.
     */
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    private SortingRepresentation mSorting = SortingProvider.provideSorting(CounterpartyFilters.INSTANCE);

    /**
     * Empty until onSearchTextChanged accepts a text, and passed unchanged to every page request.
     */
    private String mSearch = "";
    /**
     * Page size, and also the threshold that decides whether more pages exist.
     */
    private final int mCount = 20;
    /**
     * Start of the next page to request, for example 0, then 20, then 40 after two successful
     * loads, and back to 0 on refresh.
     */
    private int mOffset = 0;
    /**
     * Stops onEndList from starting a second request while one is pending. It is cleared on
     * success and in handleError.
     */
    private boolean mIsLoading = false;
    /**
     * Becomes false once a page comes back shorter than mCount, and only onSwipeRefresh sets it
     * true again.
     */
    private boolean mNeedMore = true;
    /**
     * Makes the next successful page replace the list instead of being appended, so old rows stay
     * visible until new data arrives.
     */
    private boolean mNeedClearList = false;

    /**
     * The same list instance is handed to populateList after every page, and onCounterpartyPressed
     * resolves positions against it.
     */
    private final List<Counterparty> mCounterpartyList = new ArrayList<>();
    private boolean mShowActiveFilter = false;

    /**
     * The interactor is built once from this first context, and withContext later does not rebuild
     * it.
     */
    public CounterpartyListFragmentPresenter(Context context) {
        mContext = context;
        mInteractor = new CounterpartyInteractor(mContext);
    }

    @Override
    public void onCreate(IView view) {
        mView = (CounterpartyListProtocol.CounterpartyListView) view;

        // The login screen is opened, but the interactor is still created below.
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        mInteractor.create();
    }

    @Override
    public CounterpartyListProtocol.CounterpartyListPresenter withContext(final Context context) {
        mContext = context;
        return this;
    }

    @Override
    public void subscribe() {
        mView.showProgressUi(true);

        // A filter saved in CurrentUser wins over the empty default, and the result always
        // overwrites mFilter below.
        FilterRepresentation filter = FilterRepresentation.provideEmptyFilter();
        if (CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.COUNTERPARTY) != null) {
            filter = (FilterRepresentation) CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.COUNTERPARTY);
        }

        // With no saved sorting, mSorting keeps its current value instead of being reset.
        if (CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.COUNTERPARTY) != null) {
            mSorting = (SortingRepresentation) CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.COUNTERPARTY);
        }

        mShowActiveFilter = FilterUtils.isNotEmpty(filter);
        mView.updateFilterIconState(mShowActiveFilter);
        mFilter = filter;

        loadCounterparties();
    }

    /**
     * Requests one page at mOffset with the current filter, sorting, search text and balance
     * permission, then on success appends it and updates the view. It is the only place a page is
     * loaded, and its callers set mOffset and mNeedClearList first.
     */
    private void loadCounterparties() {
        mIsLoading = true;
        // Drops any pending page request, so a refresh started during paging replaces the old
        // request instead of racing it.
        mSubscription.clear();
        boolean hasPermission = PermissionUtils.checkHasViewBalancePermission();
        mSubscription.add(mInteractor.getCounterpartyListFiltered(mOffset, mCount, mFilter, mSorting, mSearch, hasPermission)
                .subscribe(counterparties -> {
                            if (mNeedClearList) {
                                mNeedClearList = false;
                                mCounterpartyList.clear();
                            }

                            mIsLoading = false;
                            // Advanced only on success, so after a failed load the next call asks
                            // for the same page again.
                            mOffset += mCount;
                            mCounterpartyList.addAll(counterparties);
                            mView.showProgressUi(false);
                            mView.populateList(mCounterpartyList);
                            mView.showCreateButton(PermissionUtils.checkCounterpartyPermission(EntityPermissionTypes.CREATE));

                            // With mCount 20, a page of 7 ends paging. A total that is an exact
                            // multiple, say 40, ends only when the third request returns 0 items.
                            if (counterparties.size() < mCount || counterparties.size() == 0) {
                                mView.disableListProgressBar(true);
                                mNeedMore = false;
                            }
                        }, this::handleError
                ));
    }

    @Override
    public void onMenuClicked(int id) {
        // Only the filter menu item is handled, and any other id is ignored.
        if (id == R.id.action_filter) {
            mView.openFilterScreen(mFilter, mSorting);
        }
    }

    @Override
    public void onCreateNewCounterpartyPressed() {
        mView.openCounterpartyScreen(CounterpartyOperation.NEW, Counterparty.Fabric.createCounterparty());
    }

    @Override
    public void onEndList() {
        // Both checks matter: without mIsLoading a fast scroll could request the same offset
        // twice.
        if (!mIsLoading && mNeedMore) {
            loadCounterparties();
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        mIsLoading = false;
        mView.showParentProgressBar(false);
        mView.showProgressUi(false);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mInteractor.destroy();
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    /**
     * For connection, timeout, permission, condition and server errors, the full-screen error
     * appears only when the list is empty, so loaded rows stay visible. The snackbar is always
     * shown with a retry label, and its boolean argument is false only for connection and timeout
     * errors.
     */
    @Override
    public void onCommonError(ErrorType errorType, Errors errorDto) {
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                if (mCounterpartyList.size() == 0) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
            case CONDITION:
                // Uses the text of the first server error when the DTO has one, otherwise the
                // generic text for this error type.
                String error = errorDto != null && errorDto.getErrorList() != null && !errorDto.getErrorList().isEmpty()
                        ? ((com.evdano.moysklad.mobile.data.api.dto.error.Error) errorDto.getErrorList().get(0)).getError()
                        : ErrorHandlerUtils.toString(errorType, mContext);
                if (mCounterpartyList.size() == 0) {
                    mView.showErrorUi(error);
                }
                mView.showSnackbar(error, true,  mContext.getString(R.string.error_retry_btn));
                break;
            // Unlike the other cases, this one shows the full-screen error even when rows are
            // already loaded.
            case OBJECT_NOT_FOUND:
                String errorText = ErrorHandlerUtils.toString(errorType, mContext);
                mView.showErrorUi(errorText);
                mView.showSnackbar(errorText, true,  mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // A server error text is used when one exists, otherwise handling falls through to
                // onUnknownError with a new UnknownException.
                if (errorDto != null && errorDto.getErrorList() != null && !errorDto.getErrorList().isEmpty()) {
                    String errorText1 = ((com.evdano.moysklad.mobile.data.api.dto.error.Error) errorDto.getErrorList().get(0)).getError();
                    if (mCounterpartyList.size() == 0) {
                        mView.showErrorUi(errorText1);
                    }
                    mView.showSnackbar(errorText1, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        // Always shows both the full-screen error and the snackbar, whatever the list holds.
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }

    /**
     * Keeps the choice in CurrentUser's maps under the counterparty key, so a later subscribe
     * restores it, then reloads from the first page.
     */
    @Override
    public void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting) {
        mSorting = sorting;
        mFilter = filter;
        CurrentUser.INSTANCE.getFiltersMap().put(KeepingFilters.COUNTERPARTY, mFilter);
        CurrentUser.INSTANCE.getSortingsMap().put(KeepingFilters.COUNTERPARTY, mSorting);

        mShowActiveFilter = FilterUtils.isNotEmpty(mFilter);
        mView.updateFilterIconState(mShowActiveFilter);

        onSwipeRefresh();
    }

    @Override
    public void onCounterpartyPressed(int pos) {
        // Positions outside the loaded list are ignored instead of throwing.
        if (pos >= 0 && pos < mCounterpartyList.size()) {
            mView.openCounterpartyScreen(CounterpartyOperation.READ, mCounterpartyList.get(pos));
        }
    }

    /**
     * Starts over from offset 0 and re-enables paging. The visible list is emptied only when the
     * first new page arrives.
     */
    @Override
    public void onSwipeRefresh() {
        mOffset = 0;
        mNeedMore = true;
        mNeedClearList = true;
        mView.disableListProgressBar(false);
        mView.showSwipeRefreshProgressBar();
        loadCounterparties();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Reloads only when the text differs from the current search and TextUtils.isBlankNotEmpty
        // does not match it, so repeating the same text causes no request.
        if (!mSearch.equals(text) && !TextUtils.isBlankNotEmpty(text)) {
            mSearch = text;
            onSwipeRefresh();
        }
    }
}
