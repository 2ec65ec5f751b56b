/*
 * Backs a screen that lists documents the current monetary document can be linked to, loading them
 * page by page through the documents interactor. onCreate must run first because it stores the
 * view that every other method calls; subscribe then shows the document sum and the unpaid
 * remainder and starts the first load. updateFilter and onEndList both go through loadDocs, which
 * appends each page to mList, drops documents already among the paid documents, and remaps the
 * whole list for the view. A request counter makes sure that only the latest request's result or
 * error reaches the list and the view.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.filters.Filter;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.MonetaryDocumentFilters;
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider;
import com.evdano.moysklad.mobile.domain.providers.SortingProvider;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.document.edit.mappers.LinkedDocViewModelMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentBindPresenter extends BasePresenter implements DocumentBindProtocol.DocBindPresenter {
    /**
     * Page size for each request; after each successful page mOffset grows by this amount, so
     * after two pages the next request starts at 40.
     */
    private final int mLimit = 20;
    private int mOffset = 0;
    private boolean mNeedMore = true;
    /**
     * Set while a request is outstanding so that repeated end-of-list events do not start parallel
     * loads.
     */
    private boolean mLoading = false;
    /**
     * Incremented by every loadDocs call; a response is applied only if the id it captured still
     * equals this value.
     */
    private int mRequestId = 0;

    private DocumentBindProtocol.DocBindView mView;

    private final IDocumentsInteractor mInteractor;
    private final IMonetaryDocument mDocument;
    private final Context mContext;

    /**
     * Holds all loaded pages minus already-bound documents; onItemClicked indexes into it, so its
     * order must match the list shown to the view.
     */
    private final List<IDocSlim> mList;
    /**
     * Stays null until subscribe or updateFilter builds it from the document's organization,
     * counterparty and type.
     */
    private List<Filter> mFilter;

    public DocumentBindPresenter(IMonetaryDocument document, Context context) {
        mList = new ArrayList<>();
        this.mDocument = document;
        this.mContext = context;
        // The interactor is built here but create() is only called from onCreate.
        mInteractor = new DocumentsInteractor(context);
    }

    @Override
    public void updateFilter(EntityType newType) {
        // Both branches clear the list and restart paging, so a new filter always starts from the
        // first page; a null type builds a filter with no type restriction and shows the "all"
        // title.
        mOffset = 0;
        mNeedMore = true;
        if (newType != null) {
            mList.clear();
            List<EntityType> typeList = new ArrayList<>();
            typeList.add(newType);
            mFilter = FiltersProvider.provideDocBindFilters(typeList, (Organization) mDocument.getOrganization(), mDocument.getCounterparty(), mDocument.getId().getType());
            mView.showFilterTitle(DocumentHelper.getName(newType, mContext));
        } else {
            mList.clear();
            mFilter = FiltersProvider.provideDocBindFilters(null, (Organization) mDocument.getOrganization(), mDocument.getCounterparty(), mDocument.getId().getType());
            mView.showFilterTitle("Все");
        }
        mOffset = 0;
        // loadDocs takes a new request id here, so a page still in flight for the previous filter
        // is discarded when it arrives.
        loadDocs();
    }

    @Override
    public void onFilterClicked() {
        mView.openDictionaryScreen(mDocument.getId().getType());
    }

    @Override
    public void onBackClicked() {
        mView.closeScreen();
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        this.mView = (DocumentBindProtocol.DocBindView) view;
        // Opening the login screen does not return early; the interactor is still created.
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        mInteractor.create();
    }

    @Override
    public void onItemClicked(int position) {
        // The position must be a valid index into mList, otherwise get throws
        // IndexOutOfBoundsException.
        mView.closeScreenWithResult(mList.get(position));
    }

    @Override
    public void onEndList() {
        // the offset is advanced after each successful load
        if (mNeedMore && !mLoading) {
            // mNeedMore turns false after a short page, and mLoading is true while a request is
            // running, so a load starts only when both allow it.
            loadDocs();
        }
    }

    @Override
    public void subscribe() {
        // Accumulates the linked sums of all paid documents; for a sum of 1000 with linked sums
        // 300 and 200 the view receives 1000 and a remainder of 500.
        BigDecimal totalPaid = BigDecimal.ZERO;
        // A retained fragment subscribes again with a new view; the chosen filter stays.
        if (mFilter == null) mFilter = FiltersProvider.provideDocBindFilters(null, (Organization) mDocument.getOrganization(), mDocument.getCounterparty(), mDocument.getId().getType());
        if (mDocument.getPaidDocuments() != null) {
            for (IOperation op : mDocument.getPaidDocuments()) {
                totalPaid = totalPaid.add(op.getLinkedSum());
            }
        }
        mView.updateView(mDocument.getSum(), mDocument.getSum().subtract(totalPaid), mDocument.getDescription());
        mView.showProgressUi(true);
        // Neither mOffset nor mList is reset here, so after an earlier load this fetches the page
        // at the current offset and appends it to the kept list.
        loadDocs();
    }

    private void loadDocs() {
        // The id is taken before the request is made and captured by both callbacks for the
        // staleness check.
        final int requestId = ++mRequestId;
        mLoading = true;
        // The subscription joins the presenter's mSubscription together with the others; it
        // requests one page at the current offset, filtered by mFilter and sorted by the monetary
        // document sorting.
        mSubscription.add(mInteractor.getOperations(
                mDocument.getId().getType(),
                mOffset,
                mLimit,
                new FilterRepresentation(mFilter),
                SortingProvider.provideSorting(MonetaryDocumentFilters.INSTANCE),
                null).subscribe(docList -> {
            // A stale response is ignored entirely and leaves mLoading as set by the newer
            // request.
            if (requestId != mRequestId) {
                return;
            }
            mLoading = false;
            mList.addAll(docList);
            // Removal runs over the whole accumulated list after the new page is appended.
            removeBindedDocuments();
            // The offset grows by the full page size even when bound documents were removed,
            // because it counts server rows and not list entries.
            mOffset += mLimit;
            mView.showProgressUi(false);
            mView.populateList(LinkedDocViewModelMapper.apply(mDocument.getCurrency(), mList, mDocument.getId().getType()));
            // A page shorter than the limit ends paging, for example 7 of 20; a final page of
            // exactly 20 leaves paging on, and the next request returns 0 items and then stops it.
            if (docList.size() < mLimit) {
                mNeedMore = false;
                mView.showAdapterProgressBar(false);
            }
        }, e -> {
            // Errors from superseded requests are dropped the same way as their results.
            if (requestId != mRequestId) {
                return;
            }
            mLoading = false;
            mView.showProgressUi(false);
            // The error is passed to the base presenter's handling.
            handleError(e);
        }));
    }

    /**
     * For each paid document, removes the first list entry with an equal id; the break means only
     * one entry is removed per paid document.
     */
    private void removeBindedDocuments() {
        if (mDocument.getPaidDocuments() != null) {
            for (IOperation op : mDocument.getPaidDocuments()) {
                Iterator<IDocSlim> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    IDocSlim document = iterator.next();
                    if (document.getId().equals(op.getId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        String errorMessage;
        switch (errorType) {
            case TIMEOUT_EXCEPTION:
            case INTERNET_CONNECTION:
                errorMessage = ErrorHandlerUtils.toString(errorType, mContext);
                if (mList.size() == 0) {
                    mView.showErrorUi(errorMessage);
                }
                mView.showSnackbar(errorMessage, false, mContext.getString(R.string.error_retry_btn));
                break;
            case CONDITION:
            case PERMISSION:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorMessage = errors.getErrorList().get(0).getError();
                } else {
                    errorMessage = ErrorHandlerUtils.toString(errorType, mContext);
                }
                if (mList.size() == 0) {
                    mView.showErrorUi(errorMessage);
                }
                mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                break;
            case OBJECT_NOT_FOUND:
                errorMessage = ErrorHandlerUtils.toString(errorType, mContext);
                mView.showErrorUi(errorMessage);
                mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorMessage = errors.getErrorList().get(0).getError();
                    if (mList.size() == 0) {
                        mView.showErrorUi(errorMessage);
                    }
                    mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
        }
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        // The throwable is not inspected; the generic download error replaces the screen even when
        // items are already listed.
        String errorDataDownload = mContext.getString(R.string.error_data_downloading);
        mView.showErrorUi(errorDataDownload);
        mView.showSnackbar(errorDataDownload, true, mContext.getString(R.string.error_retry_btn));
    }

}
