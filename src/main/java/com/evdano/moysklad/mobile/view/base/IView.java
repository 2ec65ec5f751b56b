/*
 * Operations a presenter can ask of its screen: snackbars, main, error and progress states, error
 * dialogs, and opening login.
 */
package com.evdano.moysklad.mobile.view.base;

public interface IView {

	void showSnackbar(String text, Boolean isError, String actionText);
	void showMainUi(boolean bShow);
	void showErrorUi(String text);
	void showProgressUi(boolean bShow);
	void showParentProgressBar(boolean bShow);
	void showErrorDialog(String title, String text);

	void openLoginScreen();
}
