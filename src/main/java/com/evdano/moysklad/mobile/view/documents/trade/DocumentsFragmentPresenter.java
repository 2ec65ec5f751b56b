/*
 * Loads trade documents of one EntityType in pages of mLimit through DocumentsInteractor and feeds
 * them, mapped to list items, to DocumentsProtocol.DocumentsView. onCreate must run first because
 * it sets mView; subscribe then restores the filter and sorting saved in CurrentUser under a
 * KeepingFilters key and loads the first page. The offset, need-more and need-refresh flags decide
 * whether a result replaces or extends mList. Pull to refresh, new filters and new search text
 * reset them. Starting a new document shares mSubscription with paging. Errors pass to the base
 * presenter, and the error handlers here show a full-screen error only when nothing is loaded yet,
 * plus a snackbar.
 */
package com.evdano.moysklad.mobile.view.documents.trade;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;

import java.util.ArrayList;

public class DocumentsFragmentPresenter extends BasePresenter implements DocumentsProtocol.DocumentsPresenter {
    public static final String TAG = "DocumentsFragmentPresenter";
    /**
     * Page size; each request asks for this many items starting at mOffset.
     */
    private final int mLimit = 20;
    /**
     * mIsLoading blocks overlapping page loads, mNeedMore becomes false after a short page, and
     * mNeedRefresh makes the next successful page replace mList instead of extending it.
     */
    private boolean mIsLoading = false,
            mNeedMore = true,
            mNeedRefresh = true,
            mShowActiveFilter = false;
    /**
     * Set while a document template request is pending, so loadData can restart that request after
     * clearing subscriptions.
     */
    private boolean mIsCreatingDocument = false;
    private String mSearch = "";
    private FilterRepresentation mFilter;
    private SortingRepresentation mSorting;
    /**
     * Holds every page loaded since the last refresh; the whole list is mapped and sent to the
     * view after each page.
     */
    private ArrayList<IDocSlim> mList = new ArrayList<>();
    private int mOffset = 0;

    private final EntityType mCurrentType;
    protected DocumentsProtocol.DocumentsView mView;
    private final IDocumentsInteractor mInteractor;
    /**
     * Key for this document type in the CurrentUser filter and sorting maps.
     */
    private final KeepingFilters mCurrentFiltrableType;
    private Context mContext;

    DocumentsFragmentPresenter(EntityType type, Context context){
        this.mCurrentType = type;
        this.mCurrentFiltrableType = FilterUtils.fromTradeDocumentEntityType(type);
        this.mContext = context;
        mInteractor = new DocumentsInteractor(mContext);
    }

    @Override
    public void onCreate(IView view){
        super.onCreate(view);
        mView = (DocumentsProtocol.DocumentsView) view;

        // An unauthenticated user is sent to login, but execution continues and the interactor is
        // still created.
        if(!CurrentUser.INSTANCE.isLogged()){
            mView.openLoginScreen();
        }
        mInteractor.create();
    }

    @Override
    public void onSwipeRefresh() {
        // Resets paging to the first page. mList is cleared only when that page arrives, so old
        // rows stay visible while it loads.
        mOffset = 0;
        mNeedMore = true;
        mNeedRefresh = true;
        mView.showSwipeRefreshProgressBar();
        mView.disableListProgressBar(false);
        loadData();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showProgressUi(true);
        // Falls back to an empty filter and the default sorting for this screen type when nothing
        // was saved for this document type.
        FilterRepresentation savedFilter = FilterRepresentation.provideEmptyFilter();
        if(CurrentUser.INSTANCE.getFiltersMap().get(mCurrentFiltrableType) != null){
            savedFilter = CurrentUser.INSTANCE.getFiltersMap().get(mCurrentFiltrableType);
        }
        if(CurrentUser.INSTANCE.getSortingsMap().get(mCurrentFiltrableType) != null){
            mSorting = CurrentUser.INSTANCE.getSortingsMap().get(mCurrentFiltrableType);
        } else {
            mSorting = SortingProvider.provideSorting(FilterUtils.provideFilterScreenTypeForEntity(mCurrentType));
        }
        // The filter icon shows as active only when the restored filter is not empty.
        mShowActiveFilter = FilterUtils.isNotEmpty(savedFilter);
        mView.updateFilterIconState(mShowActiveFilter);
        mFilter = savedFilter;
        loadData();
    }

    @Override
    public void subscribe(Context context) {
        // The view passes its activity here, replacing the context given to the constructor before
        // the first load.
        mContext = context;
        subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mSubscription.clear();
    }

    private void loadData() {
        if (mInteractor == null) return;

        mIsLoading = true;
        // Clearing cancels any request still running. A template request started from the FAB is
        // started again.
        mSubscription.clear();
        if (mIsCreatingDocument) {
            requestDocumentTemplate();
        }
        // The filter is turned into a query string, and the search text and sorting are sent as
        // they are. Each call reads the current mOffset.
        mSubscription.add(
                mInteractor.getDocuments(mCurrentType, mOffset, mLimit, mSorting, mSearch, FilterRepresentationUtils.filterString(mFilter))
                        .subscribe(
                        list -> {
                            // After a refresh the first page replaces the old list instead of
                            // being appended to it.
                            if (mNeedRefresh) {
                                mList.clear();
                                mNeedRefresh = false;
                            }

                            mIsLoading = false;
                            // Example with mLimit 20: the first page moves mOffset from 0 to 20,
                            // the second from 20 to 40.
                            mOffset += mLimit;
                            mList.addAll(list);
                            mView.showProgressUi(false);
                            mView.populateView(
                                    new TradeDocumentVMMapper(
                                            SortingUtils.mapToDateRepresentation(mSorting),
                                            mContext
                                    ).apply(
                                            mList
                                    )
                            );

                            // mOffset equals mLimit only after the first page since a reset, so
                            // the FAB permission check runs once per refresh, not on every page.
                            if  (mOffset == mLimit) {
                                showFabButton(mCurrentType);
                            }
                            // A page shorter than mLimit, such as 7 of 20, means the server has no
                            // more. Paging stops and the loading row is hidden until the next
                            // refresh.
                            if (list.size() < mLimit || list.size() == 0) {
                                mView.disableListProgressBar(true);
                                mNeedMore = false;
                            }

                        },
                        throwable -> {
                            // mIsLoading is left for the error handlers to reset.
                            mView.showProgressUi(false);
                            handleError(throwable);
                        }
                )
        );
    }

    @Override
    public void onEndList() {
        // Ignores end-of-list events while a page is loading or after the last page.
        if (!mIsLoading && mNeedMore) {
            loadData();
        }
    }

    @Override
    public void onItemListClick(Id documentId) {
        mView.openDocumentScreen(DocumentOperation.READ, documentId);
    }

    @Override
    public void onFabButtonPressed() {
        createNewDocument();
    }

    private void createNewDocument() {
        // Shows the modal progress dialog while the template loads; both outcomes of the request
        // hide it again.
        mView.showParentProgressBar(true);

        // Clearing also cancels a page load in progress. mIsCreatingDocument lets a later loadData
        // start the template request again.
        mSubscription.clear();
        mIsCreatingDocument = true;
        requestDocumentTemplate();
    }

    private void requestDocumentTemplate() {
        mSubscription.add(
                mInteractor.getDocumentTemplate(mCurrentType, null)
                        .subscribe(
                                document -> {
                                    // The flag is reset on success and on failure, so a later
                                    // loadData does not request the template again.
                                    mIsCreatingDocument = false;
                                    mView.showParentProgressBar(false);
                                    mView.openDocumentScreen(DocumentOperation.NEW, document);
                                },
                                throwable -> {
                                    mIsCreatingDocument = false;
                                    mView.showParentProgressBar(false);
                                    handleError(throwable);
                                }
                        )
        );
    }

    public void onMenuClicked(int menuItemId) {
        if (menuItemId == R.id.action_filter) {
            mView.openFilterScreen(mFilter, mCurrentType, mSorting);
        }
    }

    @Override
    public void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting) {
        this.mFilter = filter;
        this.mSorting = sorting;

        // Saving into CurrentUser lets subscribe restore this filter and sorting the next time
        // this document type is opened.
        CurrentUser.INSTANCE.getFiltersMap().put(mCurrentFiltrableType, mFilter);
        CurrentUser.INSTANCE.getSortingsMap().put(mCurrentFiltrableType, mSorting);

        mShowActiveFilter = FilterUtils.isNotEmpty(mFilter);
        mView.updateFilterIconState(mShowActiveFilter);

        // Reloads from the first page with the new filter and sorting.
        onSwipeRefresh();
    }

    public void onListScrollUp(){
        showFabButton(mCurrentType);
    }

    private void showFabButton(EntityType type){
        // The FAB is shown only when the current user has create permission for this entity type.
        boolean hasCreatePermission = PermissionUtils.checkEntityPermission(type, EntityPermissionTypes.CREATE);
        mView.showFabButton(hasCreatePermission);
    }

    @Override
    public void handleError(Throwable e){
        super.handleError(e);
    }

    @Override
    public void onAuthError() {
        // Unlike the other error handlers, this one does not reset mIsLoading or touch the list.
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        String errorText;
        switch (errorType){
            // Connection problems use the generic text for the error type; the snackbar is sent
            // with isError false.
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mIsLoading = false;
                // The full-screen error appears only when nothing is loaded; otherwise the loaded
                // rows stay and only the snackbar reports the failure.
                if (mList.size() == 0) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                }
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            case CONDITION:
            case PERMISSION:
                String errorMessage;
                // Uses the first server-supplied error message when one exists, else the generic
                // text for the error type.
                if(errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty())
                    errorMessage = errors.getErrorList().get(0).getError();
                else
                    errorMessage = ErrorHandlerUtils.toString(errorType, mContext);
                mIsLoading = false;
                if (mList.size() == 0) {
                    mView.showErrorUi(errorMessage);
                }
                mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Without a server message, an unrecognised error type falls through to the
                // unknown-error path.
                if(errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()){
                    errorText = errors.getErrorList().get(0).getError();
                    mIsLoading = false;
                    if (mList.size() == 0) {
                        mView.showErrorUi(errorText);
                    }
                    mView.showSnackbar(errorText, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable e) {
        // Guards against a null list before reading its size.
        if(mList == null){
            mList = new ArrayList<>();
        }
        mIsLoading = false;
        if (mList.size() == 0) {
            mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        }
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
    }

    @Override
    public void onSearchTextChanged(String queryText) {
        // Ignores text equal to the current search and text that TextUtils.isBlankNotEmpty
        // accepts. Any other change reloads from the first page.
        if(!mSearch.equals(queryText) && !TextUtils.isBlankNotEmpty(queryText)){
            mSearch = queryText;
            onSwipeRefresh();
        }
    }

}
