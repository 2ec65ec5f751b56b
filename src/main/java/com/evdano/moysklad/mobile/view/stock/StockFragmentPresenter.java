/*
 * Loads the assortment list page by page from the dictionary interactor, twenty items per request,
 * and gathers the results in one list that is mapped to view models and sent to the view in full
 * after every page. Filter and sorting are kept in the current user's maps under the assortment
 * key, so subscribe restores them and setupFilterAndSorting writes them back. Search, filter and
 * sorting changes all restart from the first page through onSwipeRefresh. onCreate must run before
 * subscribe to set the view, and subscribe(Context) supplies the context used for error and dialog
 * texts.
 */
package com.evdano.moysklad.mobile.view.stock;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DictionaryInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.common.AssortmentHelper;
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockListVMMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter for StockFragment
 */
public class StockFragmentPresenter extends BasePresenter implements StockProtocol.StockPresenter {
    private Context mContext;
    private DictionaryInteractor mInteractor;
    /**
     * Every item loaded so far, in load order; onItemListClick indexes into it by position.
     */
    private ArrayList<IAssortment> mList = new ArrayList<>();
    private final StockListVMMapper mStockVMMapper = new StockListVMMapper();
    protected StockProtocol.StockView mView;
    /**
     * Start index of the next page; advanced by mLimit after each successful page and reset to 0
     * by onSwipeRefresh.
     */
    private int mOffset = 0;
    private final int mLimit = 20;
    /**
     * True while a page request runs, so onEndList does not start an overlapping load.
     */
    private boolean mIsLoading = false;
    /**
     * Becomes false once a page comes back shorter than mLimit, which marks the end of the list;
     * onEndList then stops loading.
     */
    private boolean mNeedMore = true;
    /**
     * When true, the next page replaces mList instead of being appended to it.
     */
    private boolean mNeedRefresh = true;
    private boolean mShowActiveFilter = false;
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    private SortingRepresentation mSorting = SortingProvider.provideSorting(AssortmentFilters.INSTANCE);
    /**
     * Compared with incoming text in onSearchTextChanged so that repeating the same search does
     * not reload.
     */
    private String mSearch = "";

    @Override
    public void onCreate(IView view) {
        mView = (StockProtocol.StockView)view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new DictionaryInteractor();
            mInteractor.create();
        } else{
            mView.openLoginScreen();
        }
    }

    @Override
    public void onSwipeRefresh() {
        // Restarts paging at the first page with more pages allowed, and the result replaces the
        // current list.
        mOffset = 0;
        mNeedMore = true;
        mNeedRefresh = true;
        mView.showSwipeRefreshProgressBar();
        mView.disableListProgressBar(false);
        loadData();
    }

    private boolean isSortingByGroupOn() {
        return mSorting.isByGroup();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showProgressUi(true);
        // Without a stored filter an empty one is used; without a stored sorting the current
        // mSorting, initially the assortment default, is kept.
        FilterRepresentation filterRepresentation = FilterRepresentation.provideEmptyFilter();
        if (CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.ASSORTMENT) != null) {
            filterRepresentation = CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.ASSORTMENT);
        }
        if (CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.ASSORTMENT) != null) {
            mSorting = CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.ASSORTMENT);
        }
        mFilter = filterRepresentation;
        mShowActiveFilter = FilterUtils.isNotEmpty(filterRepresentation);
        mView.updateFilterIconState(mShowActiveFilter);
        loadData();
    }

    @Override
    public void subscribe(Context context) {
        mContext = context;
        subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mSubscription.dispose();
    }

    private void loadData() {
        // Before login the interactor is null and nothing loads.
        if (mInteractor == null) return;
        mIsLoading = true;

        // Clears earlier subscriptions so only this request stays registered.
        mSubscription.clear();
        mSubscription.add(mInteractor.getNewAssortments(mOffset, mLimit, mSorting, mFilter, mSearch)
                .subscribe(
                        list -> {
                            // Example: with mLimit 20, a refresh loads from offset 0 and moves
                            // mOffset to 20. The next onEndList asks for items from 20, and a
                            // reply of 7 items appends them, disables the list progress bar and
                            // stops further paging.
                            mOffset += mLimit;
                            if (mNeedRefresh || mOffset == 0) {
                                mList.clear();
                                mNeedRefresh = false;
                            }

                            // The whole accumulated list is re-mapped and sent on each page, not
                            // just the new items.
                            mList.addAll(list);

                            mView.showParentProgressBar(false);
                            mView.showProgressUi(false);
                            // Both the create button and the populateView flag depend on
                            // permission to create products.
                            mView.toggleNewAssortmentBtn(PermissionUtils.checkProductPermission(EntityType.PRODUCT, EntityPermissionTypes.CREATE));

                            Analytics.getInstance().sendAssortmentEvent(null, AnalyticConstants.AssortmentOperation.LIST.getName());
                            mView.populateView(mStockVMMapper.apply(mList), PermissionUtils.checkProductPermission(EntityType.PRODUCT, EntityPermissionTypes.CREATE), isSortingByGroupOn());

                            mIsLoading = false;

                            if (list.size() < mLimit || list.size() == 0) {
                                mView.disableListProgressBar(true);
                                mNeedMore = false;
                            }
                        },
                        throwable -> {
                            // On failure the error screen shows the throwable's message before
                            // handleError, inherited from BasePresenter, processes it.
                            mView.showProgressUi(false);
                            mView.showErrorUi(throwable.getMessage());
                            handleError(throwable);
                        })
        );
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
            case OBJECT_NOT_FOUND:
                mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                // The second snackbar argument is true only for OBJECT_NOT_FOUND.
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), errorType == ErrorType.OBJECT_NOT_FOUND, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
            case CONDITION:
                String error;
                // Prefers the first server message and otherwise falls back to the generic text
                // for the error type.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    error = errors.getErrorList().get(0).getError();
                } else {
                    error = ErrorHandlerUtils.toString(errorType, mContext);
                }
                mIsLoading = false;
                mView.showErrorUi(error);
                mView.showSnackbar(error, true, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    String errorMessage = errors.getErrorList().get(0).getError();
                    mIsLoading = false;
                    mView.showErrorUi(errorMessage);
                    mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable t) {
        if (mList == null) mList = new ArrayList<>();
        mIsLoading = false;
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }

    /**
     * Called when the end of the list is reached
     */
    public void onEndList() {
        // Loads the next page only when no request is running and the last page was full.
        if (!mIsLoading && mNeedMore) loadData();
    }

    public void onItemListClick(int position) {
        // Positions outside the list are ignored, so a stale position cannot throw.
        if (position > -1 && position < mList.size()) {
            testProductAccessibility(mList.get(position));
        }
    }

    public void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting) {
        mSorting = sorting;
        mFilter = filter;
        // Stored in the current user's maps so the next subscribe restores them.
        CurrentUser.INSTANCE.getFiltersMap().put(KeepingFilters.ASSORTMENT, filter);
        CurrentUser.INSTANCE.getSortingsMap().put(KeepingFilters.ASSORTMENT, sorting);
        mShowActiveFilter = FilterUtils.isNotEmpty(filter);
        mView.updateFilterIconState(mShowActiveFilter);
        onSwipeRefresh();
    }

    public void onMenuClicked(int id) {
        // Menu ids other than filter and scan are ignored.
        switch (id) {
            case R.id.action_filter:
                mView.openFilterScreen(mFilter, mSorting);
                break;
            case R.id.action_scan:
                mView.openBarcodeScan();
                break;
        }
    }

    private void testProductAccessibility(IAssortment object) {
        // The id is cut from the item's href, and the type picks the screen mode; every type other
        // than service, variant and bundle opens as a product. Items must be Assortment instances
        // for the casts to succeed.
        String id = StringFormatter.getIdFromHref(object.getId().getHref());

        switch (object.getId().getType()) {
            case SERVICE:
                mView.openProductScreen(id, (Assortment) object, "service");
                break;
            case VARIANT:
                mView.openProductScreen(id, (Assortment) object, "variant");
                break;
            case BUNDLE:
                mView.openProductScreen(id, (Assortment) object, "bundle");
                break;
            default:
                mView.openProductScreen(id, (Assortment) object, "product");
                break;
        }
    }

    @Override
    public void onNewAssortmentButtonClicked() {
        // Builds the list of types the user may create, passing VARIANT as the filter list, and
        // gives the dialog those types with matching display names.
        List<EntityType> filtered = PermissionUtils.provideAvailableAssortmentsFiltered(EntityPermissionTypes.CREATE, Collections.singletonList(EntityType.VARIANT));
        mView.openCreateAssortmentDialog(filtered, AssortmentHelper.provideNames(filtered, mContext));
    }

    @Override
    public void onAssortmentTypeChosen(EntityType type) {
        mView.openAssortmentCreationActivity(Assortment.Fabric.provideAssortment(type));
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // Reloads only for text that differs from the current search and is not matched by
        // TextUtils.isBlankNotEmpty.
        if (!mSearch.equals(searchText) && !TextUtils.isBlankNotEmpty(searchText)) {
            mSearch = searchText;
            onSwipeRefresh();
        }
    }

    @Override
    public void onBarcodeScanResult(ScannedBarcode code) {
        // Only fills the search field with the scanned code's search string; no load starts here.
        mView.setSearchViewText(code.asSearchString());
    }
}
