/*
 * Opens and closes the soft keyboard through the InputMethodManager taken from the view's own
 * context; both calls return quietly on a null view.
 */
package com.evdano.moysklad.mobile.viewcomponents.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view.
 */
object KeyboardUtils {

    /**
     * Does nothing for a null view, e.g. a fragment's view before onCreateView.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding goes by window token, so any view in that window will do.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the view first, because the keyboard opens only for the focused view.
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT lets the system decline, so the keyboard may stay closed.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
