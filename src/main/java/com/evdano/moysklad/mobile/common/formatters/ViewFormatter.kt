/*
 * Converts dp to pixels with the view's display metrics and sets them as LinearLayout margins.
 */
package com.evdano.moysklad.mobile.common.formatters

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

object ViewFormatter {
    @JvmStatic
    fun addMarginsInDp(view: View, leftInDp: Int, topInDp: Int, rightInDp: Int, bottomInDp: Int) {
        val metrics = view.resources.displayMetrics
        // Throws ClassCastException unless the view's params are LinearLayout.LayoutParams.
        val layoutParams = (view.layoutParams as LinearLayout.LayoutParams).also {
            it.setMargins(
                    convertDpToPx(leftInDp, metrics),
                    convertDpToPx(topInDp, metrics),
                    convertDpToPx(rightInDp, metrics),
                    convertDpToPx(bottomInDp, metrics)
            )
        }
        // Reassigning the params makes the view lay out again with the new margins.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun convertDpToPx(dp: Int, displayMetrics: DisplayMetrics): Int {
        // Multiplies by screen density and rounds: 8 dp at density 2.75 gives 22 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics))
    }
}
