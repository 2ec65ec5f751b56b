/*
 * Reports whether a view is actually visible to the user. Both views must exist and the view must
 * be shown, and then its global visible rectangle must overlap the window's visible display frame.
 */
@file:JvmName("ViewUtils")

package com.evdano.moysklad.mobile.common.utils

import android.graphics.Rect
import android.view.View

fun checkViewOnScreen(fragmentView: View?, view: View?): Boolean {
    return when {
        view == null -> false
        fragmentView == null -> false
        !view.isShown -> false
        else -> {
            val actualPosition = Rect()
            view.getGlobalVisibleRect(actualPosition)
            val screen = Rect()
            fragmentView.getWindowVisibleDisplayFrame(screen)
            actualPosition.intersect(screen)
        }
    }
}
