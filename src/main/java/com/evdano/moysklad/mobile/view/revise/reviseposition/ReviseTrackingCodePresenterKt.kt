/*
 * Defines a file-level tag holding the presenter's simple class name.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

private val TAG = ReviseTrackingCodePresenter::class.simpleName
