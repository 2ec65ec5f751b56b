/*
 * Extension helpers that map a Boolean to a view visibility and give a MaterialEditText one text
 * for both its hint and its floating label.
 */
package com.evdano.moysklad.mobile.view.utils

import android.view.View
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * GONE when isGone is true, VISIBLE otherwise.
 */
fun View.setGone(isGone: Boolean) {
    // GONE, unlike INVISIBLE, takes the view out of layout, so its siblings close up its space.
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * INVISIBLE when isInvisible is true, VISIBLE otherwise; the view keeps its place in the layout.
 */
fun View.setInVisible(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Sets the hint and the floating label to the same text: the label keeps the text it had at inflation otherwise.
 */
fun MaterialEditText.setMEHint(hint: CharSequence?) {
    setHint(hint)
    floatingLabelText = hint
}
