/*
 * Implemented by the host activity. Fragments use it to drive the progress dialog through two
 * separate calls, open the login screen, show a titled message and set the key-event filter.
 */
package com.evdano.moysklad.mobile.common

import android.content.Context
import com.evdano.moysklad.mobile.common.filters.keyevent.IKeyEventFilter

/**
 * Calls every fragment may make on its host activity.
 */
interface BaseFragmentInterface {

    fun showProgressDialog()

    fun hideProgressDialog()

    fun openLoginScreen()

    fun showMoySkladDialog(context: Context?, title: String?, text: String?)

    /**
     * Replaces the filter that the host applies to key events before dispatching them.
     */
    fun setKeyEventFilter(mKeyEventFilter: IKeyEventFilter?)
}
