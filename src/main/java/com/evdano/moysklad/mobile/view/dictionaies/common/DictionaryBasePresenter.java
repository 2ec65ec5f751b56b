/*
 * Shared presenter logic for paged dictionary lists. onCreate binds the view; it creates an
 * interactor only for a logged-in user and otherwise closes the dictionary. subscribe, swipe
 * refresh and search then call the subclass's loadData with the current offset and limit. The
 * paging state lives here and is only reset here; moving it forward is left to loadData
 * implementations. Item taps return the chosen entity through the view, and the error callbacks
 * map error types to an error panel and a snackbar.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.ArrayList;

public abstract class DictionaryBasePresenter<T> extends BasePresenter implements DictionaryProtocol.DictionaryPresenter<T> {

    protected IDictionaryInteractor mInteractor;
    /**
     * onItemListClick indexes this list by adapter position, so its order must match the list the
     * view shows.
     */
    protected ArrayList<T> mList = new ArrayList<>();
    protected DictionaryProtocol.DictionaryView<T> mView;
    protected String searchString;
    protected Context mContext;
    protected int mOffset = 0;
    /**
     * Page size: each loadData call asks for 20 items starting at mOffset.
     */
    protected int mLimit = 20;
    protected boolean mIsLoading = false;
    /**
     * Once mNeedMore is false, onEndList stops loading until a refresh sets it back to true.
     */
    protected boolean mNeedMore = true;
    protected boolean mNeedRefresh = true;
    protected String mCustomValue;

    protected DictionaryBasePresenter(Context context) {
        this.mContext = context;
    }

    protected DictionaryBasePresenter() {
    }

    @Override
    public void customValueChanged(String value) {
        this.mCustomValue = value;
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        // Unchecked cast, so the view must implement DictionaryView.
        mView = (DictionaryProtocol.DictionaryView<T>) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            mInteractor = new DictionaryInteractor().create();
        } else {
            // With no logged-in user mInteractor stays null, so subscribe and onSwipeRefresh load
            // nothing.
            mView.finishDictionary();
        }
    }

    @Override
    public DictionaryProtocol.DictionaryPresenter<T> onCreateChain(IView view) {
        onCreate(view);
        return this;
    }

    @Override
    public void withContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The first page loads only when onCreate created an interactor.
        if (mInteractor != null) {
            loadData(mOffset, mLimit);
        }
    }

    @Override
    public void subscribe(Context context) {
        mContext = context;
        subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    /**
     * Subclasses fetch one page here; callers pass the current mOffset and mLimit.
     */
    protected abstract void loadData(int offset, int limit);

    @Override
    public void onSwipeRefresh() {
        // Resets paging so the next load starts from the first page; an offset of 40, for example,
        // goes back to 0.
        mOffset = 0;
        mNeedMore = true;
        mNeedRefresh = true;
        if (mInteractor != null) {
            loadData(mOffset, mLimit);
        }
    }

    @Override
    public void onSearchStringChanged(String searchString) {
        this.searchString = searchString;
        // Restarting through onSwipeRefresh means each new query loads from offset 0.
        onSwipeRefresh();
    }

    @Override
    public void onEndList() {
        // Ignores end-of-list while a load is running or after the last page, so repeated scroll
        // events do not start overlapping loads.
        if (!mIsLoading && mNeedMore) {
            loadData(mOffset, mLimit);
        }
    }

    @Override
    public void onSelectedClicked() {

    }

    @Override
    public void onItemListClick(int pos) {
        // Accepts 0 to size-1. With 3 items, for example, positions 3 and -1 go to
        // onItemValidateError instead.
        if (pos > -1 && pos < mList.size()) {
            mView.showParentProgressBar(true);
            mView.finishAndReturnResult(mList.get(pos));
        } else {
            onItemValidateError();
        }
    }

    protected void onItemValidateError() {

    }


    @Override
    public void onEntityCreated(T entity) {
    }

    @Override
    public void onItemListClick(T t) {

    }

    @Override
    public void onDefaultValueSelected() {
        mView.showParentProgressBar(true);
        // A null result stands for the default value.
        mView.finishAndReturnResult(null);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType type, Errors errors) {
        switch (type) {
            // Network, timeout and not-found errors show the generic text for their type. The
            // retry flag is true only for not-found.
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                mView.showErrorUi(ErrorHandlerUtils.toString(type, mContext));
                mView.showSnackbar(ErrorHandlerUtils.toString(type, mContext), type == ErrorType.OBJECT_NOT_FOUND, mContext.getString(R.string.error_retry_btn));
                break;
            case PERMISSION:
            case CONDITION:
                String msg;
                // Uses the first server error message when one exists, and otherwise the generic
                // text for the type.
                if (errors == null || errors.getErrorList() == null || errors.getErrorList().isEmpty()) {
                    msg = ErrorHandlerUtils.toString(type, mContext);
                } else {
                    msg = errors.getErrorList().get(0).getError();
                }
                mView.showErrorUi(msg);
                mView.showSnackbar(msg, true, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Other types with no server message are handled as unknown errors. With a
                // message, only a snackbar is shown and the error panel is left as it is.
                if (errors == null || errors.getErrorList() == null || errors.getErrorList().isEmpty()) {
                    onUnknownError(new UnknownException());
                } else {
                    mView.showSnackbar(errors.getErrorList().get(0).getError(), true, mContext.getString(R.string.error_retry_btn));
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable e) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
    }

    @Override
    public void customValueSelected() {

    }
}
