/*
 * Lifecycle, refresh and error callbacks a presenter implements; onCreate receives its view.
 */
package com.evdano.moysklad.mobile.view.base;

public interface IPresenter {

	void onCreate(IView view);
	void onStart();
	void subscribe();
	void unsubscribe();
	void onStop();
	void onSwipeRefresh();
	void handleError(Throwable throwable);
}
