/*
 * Base presenter for paged multi-select dictionary lists; subclasses do the actual fetch in
 * loadData. It holds paging state that subclasses read and update, resets that state on swipe
 * refresh, and uses it to guard end-of-list loads. Errors from the error callbacks become error UI
 * and snackbar calls on the view. Call onCreate or onCreateChain first, then supply a context
 * through withContext or subscribe(Context), because error handling reads strings from mContext.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;

public abstract class MultiSelectorBasePresenter<T> extends BasePresenter implements MultiSelectorBaseProtocol.MultiSelectorBasePresenter<T> {

    protected MultiSelectorBaseProtocol.MultiSelectorBaseView<T> mView;
    protected Context mContext;

    protected int mOffset = 0;
    protected int mLimit = 20;

    /**
     * mIsLoading and mNeedMore gate onEndList, and loadData is expected to keep them current;
     * swipe refresh raises mNeedRefresh again.
     */
    protected boolean mIsLoading = false;
    protected boolean mNeedMore = true;
    protected boolean mNeedRefresh = true;

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        // Unchecked cast: the view passed in must implement MultiSelectorBaseView.
        mView = (MultiSelectorBaseProtocol.MultiSelectorBaseView<T>) view;

        // With no logged-in user the screen is closed, but the method still returns normally.
        if(!CurrentUser.INSTANCE.isLogged())
            mView.finishDictionary();
    }

    @Override
    public MultiSelectorBaseProtocol.MultiSelectorBasePresenter onCreateChain(IView view) {
        // Returns this so that creation and subscription can be chained.
        onCreate(view);
        return this;
    }

    @Override
    public void withContext(Context context) {
        mContext = context;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadData();
    }

    @Override
    public void subscribe(Context context) {
        // The context is stored before subscribing, because the load started there can report
        // errors that read strings from it.
        mContext = context;
        subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }

    @Override
    public void onSwipeRefresh() {
        // Paging starts over from the first page and further pages are allowed again before
        // loading.
        mOffset = 0;
        mNeedMore = true;
        mNeedRefresh = true;
        loadData();
    }

    @Override
    public void onEndList() {
        // Skips the call while a load is in flight or after the last page, so repeated end-of-list
        // events do not start duplicate loads.
        if (!mIsLoading && mNeedMore)
            loadData();
    }

    protected abstract void loadData();

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        switch (errorType) {
            case PERMISSION: case CONDITION:
                String errorMessage;
                // Uses the first server message, or the generic text for the type when the list is
                // null or empty.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty())
                    errorMessage = errors.getErrorList().get(0).getError();
                else
                    errorMessage = ErrorHandlerUtils.toString(errorType, mContext);

                mView.showErrorUi(errorMessage);
                mView.showSnackbar(errorMessage, true, mContext.getString(R.string.error_retry_btn));
                break;
            // These types always show the generic text, never a server message.
            case INTERNET_CONNECTION: case TIMEOUT_EXCEPTION: case OBJECT_NOT_FOUND:
                mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, mContext.getString(R.string.error_retry_btn));
                break;
            default:
                // Other types show only a snackbar; with no server message they go to the
                // unknown-error path, which also shows the error UI.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    String error = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(error, true, mContext.getString(R.string.error_retry_btn));
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable error) {
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading), true, mContext.getString(R.string.error_retry_btn));
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
    }

}
