/*
 * Drives a paged list of monetary documents. It restores the saved filter and sorting, then asks
 * the interactor for pages of twenty rows at a growing offset. Each page is appended to mList, and
 * the whole list is mapped and handed to the view with a has-more flag. Swipe refresh, a new
 * filter or sorting, and a changed search all reset the offset and mark the list for replacement,
 * which happens only when the next page arrives. Creating a document asks for a template of the
 * chosen type and opens it. Load and template requests share mSubscription, so clearing it before
 * each load drops any older request.
 */
package com.evdano.moysklad.mobile.view.documents.monetary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters;
import com.evdano.moysklad.mobile.domain.model.filters.MonetaryDocumentFilters;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.common.LinkedDocumentHelper;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;

import java.util.ArrayList;
import java.util.List;

public class MonetaryDocumentsPresenter extends BasePresenter implements MonetaryDocumentsProtocol.MoneyDocumentsPresenter {

    private MonetaryDocumentsProtocol.MoneyDocumentsView mView;

    private Context mContext;

    /**
     * Starts empty; subscribe replaces it with the filter kept in CurrentUser for money documents,
     * if one is kept.
     */
    private FilterRepresentation mFilter = FilterRepresentation.provideEmptyFilter();
    private SortingRepresentation mSorting;

    private String mSearch = "";
    private final IDocumentsInteractor mInteractor;

    /**
     * Rows from every page loaded since the last refresh, in load order; the view always receives
     * this whole list, mapped again.
     */
    private List<IDocSlim> mList = new ArrayList<>();

    /**
     * Offset of the next page to request; it grows by mLimit after each successful page, e.g. 0,
     * 20, 40.
     */
    private int mOffset = 0;
    private final int mLimit = 20;

    /**
     * mIsLoading stops onEndList from starting a second page while one is pending; mNeedMore turns
     * false once a page returns fewer than mLimit rows; mNeedRefresh makes the next successful
     * page replace mList instead of appending to it.
     */
    private boolean mIsLoading = false;
    private boolean mNeedMore = true;
    private boolean mNeedRefresh = true;

    private boolean mShowActiveFilter = false;
    /**
     * Type of the document being created while its template request is pending, null otherwise;
     * kept so that a load which clears mSubscription can restart that request.
     */
    private EntityType mCreatingType = null;

    public MonetaryDocumentsPresenter(Context context) {
        mSorting = SortingProvider.provideSorting(MonetaryDocumentFilters.INSTANCE);
        mContext = context;
        mInteractor = new DocumentsInteractor(mContext);
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (MonetaryDocumentsProtocol.MoneyDocumentsView) view;
        // Opens login when no user is logged in, yet still goes on to create the interactor.
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        mInteractor.create();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        mView.showProgressUi(true);

        FilterRepresentation filter = FilterRepresentation.provideEmptyFilter();
        // A kept filter and sorting take precedence; sorting falls back to the provider's default
        // for monetary documents.
        if (CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.MONEY_DOCUMENT) != null) {
            filter = CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.MONEY_DOCUMENT);
        }
        if (CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.MONEY_DOCUMENT) != null) {
            mSorting = CurrentUser.INSTANCE.getSortingsMap().get(KeepingFilters.MONEY_DOCUMENT);
        } else {
            mSorting = SortingProvider.provideSorting(MonetaryDocumentFilters.INSTANCE);
        }

        // The filter icon is highlighted only when FilterUtils reports the filter as not empty.
        mShowActiveFilter = FilterUtils.isNotEmpty(filter);
        mView.updateFilterIconState(mShowActiveFilter);
        mFilter = filter;
        loadMonetaryDocuments();
    }

    @Override
    public void subscribe(@NonNull Context context) {
        // The new context is stored first, so the load and any error texts started by subscribe
        // use it.
        mContext = context;
        subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Clears the page and template requests held in mSubscription so their results are not
        // delivered after unsubscribing.
        mSubscription.clear();
    }

    @Override
    public void onSwipeRefresh() {
        // Resets paging to the first page; mList is kept until that page arrives, so the old rows
        // stay on screen during the refresh.
        mOffset = 0;
        mNeedMore = true;
        mNeedRefresh = true;
        mView.showSwipeRefreshProgressBar();
        loadMonetaryDocuments();
    }

    private void createNewDocument(EntityType type) {
        mView.showParentProgressBar(true);
        // A list page still pending is dropped here, so only the template request runs.
        mSubscription.clear();
        mCreatingType = type;
        requestDocumentTemplate();
    }

    private void requestDocumentTemplate() {
        // Both outcomes clear mCreatingType and hide the parent progress bar; on success the
        // template opens as a new document.
        mSubscription.add(mInteractor.getDocumentTemplate(mCreatingType, null)
                .subscribe(document -> {
                    mCreatingType = null;
                    mView.showParentProgressBar(false);
                    mView.openDocumentScreen(DocumentOperation.NEW, document);
                }, error -> {
                    mCreatingType = null;
                    mView.showParentProgressBar(false);
                    handleError(error);
                }));
    }

    private void loadMonetaryDocuments() {
        mIsLoading = true;
        // Only the latest request may deliver. A page still pending from an older search or filter
        // is disposed, so it cannot append stale rows. A template request started for a new
        // document is started again.
        mSubscription.clear();
        if (mCreatingType != null) {
            requestDocumentTemplate();
        }
        mSubscription.add(mInteractor.getMonetaryDocuments(mOffset, mLimit, mFilter, mSorting, mSearch)
                .subscribe(docs -> {
                    // The first page after a reset replaces the list; later pages append to it.
                    if (mNeedRefresh) {
                        mNeedRefresh = false;
                        mList.clear();
                    }
                    mIsLoading = false;
                    mOffset = mOffset + mLimit;
                    mList.addAll(docs);
                    mView.showProgressUi(false);
                    // A short page ends paging: for example, 13 rows with a limit of 20 set
                    // mNeedMore false, so onEndList loads nothing further.
                    if (docs.size() < mLimit) mNeedMore = false;
                    // The mapper gets the short document names and the date representation derived
                    // from the current sorting.
                    mView.populateView(new MonetaryDocumentViewModelMapper(LinkedDocumentHelper.provideShortNames(mContext), SortingUtils.mapToDateRepresentation(mSorting)).apply(mList), mNeedMore);

                    // mOffset equals mLimit only right after the first page loaded from offset 0
                    // (0 + 20 = 20), so the button appears once the first page is in.
                    if (mOffset == mLimit) {
                        mView.showFabButton(true);
                    }

                }, error -> {
                    mView.showProgressUi(false);
                    handleError(error);
                }));

    }

    @Override
    public void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting) {
        this.mFilter = filter;
        this.mSorting = sorting;

        // Storing them in CurrentUser lets the next subscribe restore the same filter and sorting.
        CurrentUser.INSTANCE.getFiltersMap().put(KeepingFilters.MONEY_DOCUMENT, filter);
        CurrentUser.INSTANCE.getSortingsMap().put(KeepingFilters.MONEY_DOCUMENT, sorting);

        mShowActiveFilter = FilterUtils.isNotEmpty(filter);
        mView.updateFilterIconState(mShowActiveFilter);
        // Reloads from offset 0 with the new settings.
        onSwipeRefresh();
    }

    @Override
    public void onFabButtonPressed() {
        // Offers only the monetary document types the user is permitted to create.
        mView.showSelectDocumentBottomShit(PermissionUtils.provideAvailableMonetaryDocs(EntityPermissionTypes.CREATE));
    }

    @Override
    public void onCreateMonetaryDocumentTypeSelected(EntityType type) {

        createNewDocument(type);

    }

    @Override
    public void onEndList() {
        // Loads the next page only when none is pending and the last page was full.
        if (!mIsLoading && mNeedMore) {
            loadMonetaryDocuments();
        }
    }

    @Override
    public void onItemListClick(IDocBase doc) {
        mView.openDocumentScreen(DocumentOperation.READ, doc);
    }

    /**
     * Only the filter action is handled; other ids do nothing.
     */
    public void onMenuClicked(int itemId) {
        switch (itemId) {
            case R.id.action_filter:
                mView.openFilterScreen(mFilter, mSorting);
                break;
        }
    }

    @Override
    public void handleError(Throwable thr) {
        super.handleError(thr);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType type, Errors errors) {
        // For network and timeout errors the full error screen appears only when no rows are
        // loaded; otherwise the loaded rows stay and only a snackbar with a retry button is shown.
        switch (type) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mIsLoading = false;

                if (mList.size() == 0) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(type, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(type, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
            case CONDITION:
                String message;
                // Uses the text of the first server error when one exists, otherwise a generic
                // text for the error type.
                if (errors == null || errors.getErrorList() == null || errors.getErrorList().isEmpty()) {
                    message = ErrorHandlerUtils.toString(type, mContext);
                } else {
                    message = errors.getErrorList().get(0).getError();
                }
                mIsLoading = false;
                if (mList == null || mList.size() == 0) {
                    mView.showErrorUi(message);
                }

                mView.showSnackbar(message, true, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Without server error details, this case falls back to onUnknownError.
                if (errors == null
                        || errors.getErrorList() == null
                        || errors.getErrorList().isEmpty()) {
                    onUnknownError(new UnknownException());
                    return;
                }
                message = errors.getErrorList().get(0).getError();
                mIsLoading = false;

                if (mList.size() == 0) {
                    mView.showErrorUi(message);
                }
                mView.showSnackbar(message, true, mContext.getString(R.string.error_retry_btn));
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable thr) {
        if (mList == null) mList = new ArrayList<>();
        // Clearing mIsLoading, as the cases above also do, lets a later onEndList try the load
        // again.
        mIsLoading = false;

        if (mList.size() == 0) {
            mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        }

        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }

    @Override
    public void onSearchTextChanged(@NonNull String search) {
        // Reloads only when the text actually changed and TextUtils.isBlankNotEmpty rejects it;
        // entering the same text again does nothing.
        if (!mSearch.equals(search) && !TextUtils.isBlankNotEmpty(search)) {
            mSearch = search;
            onSwipeRefresh();
        }
    }

}
