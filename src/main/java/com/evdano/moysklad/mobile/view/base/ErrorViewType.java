/*
 * The three ways an error can be presented: snackbar, layout or dialog.
 */
package com.evdano.moysklad.mobile.view.base;

public enum ErrorViewType {
	SNACKBAR,
	LAYOUT,
	DIALOG
}
