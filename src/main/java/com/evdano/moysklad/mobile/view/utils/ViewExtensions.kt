package com.evdano.moysklad.mobile.view.utils

import android.view.View

/**
 * GONE when isGone is true, VISIBLE otherwise.
 */
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * INVISIBLE when isInvisible is true, VISIBLE otherwise; the view keeps its place in the layout.
 */
fun View.setInVisible(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}
