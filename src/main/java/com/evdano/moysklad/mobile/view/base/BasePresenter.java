/*
 * Base presenter with empty lifecycle and error hooks for subclasses to override; errors go to
 * ErrorHandler with this presenter as its listener.
 */
package com.evdano.moysklad.mobile.view.base;

import com.evdano.moysklad.mobile.common.ErrorHandler;
import com.evdano.moysklad.mobile.common.ErrorHandlerListener;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter implements IPresenter, ErrorHandlerListener {

	/**
	 * Created once in the constructor; unsubscribe clears it, disposing the subscriptions it holds
	 * while leaving it usable for new ones.
	 */
	protected CompositeDisposable mSubscription;

	public BasePresenter() {
		mSubscription = new CompositeDisposable();
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void onStart() {}

	@Override
	public void onStop() {}

	@Override
	public void onCreate(IView view) {}

	@Override
	public void unsubscribe() {
		mSubscription.clear();
	}

	@Override
	public void onSwipeRefresh() {

	}

	@Override
	public void handleError(Throwable throwable) {
		ErrorHandler.Companion.handleError(this, throwable);
	}

	@Override
	public void onAuthError() {

	}

	@Override
	public void onCommonError(ErrorType errorType, Errors errors) {

	}

	@Override
	public void onUnknownError(Throwable throwable) {

	}
}
