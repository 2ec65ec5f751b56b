/*
 * Each scroll event is checked twice: the sign of dy picks onHide or onShow, and zero vertical
 * movement runs neither. The end check works only with a LinearLayoutManager or a subclass.
 */
package com.evdano.moysklad.mobile.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the scroll direction (onHide when scrolling down, onShow when scrolling up) and the end
 * of the list, when its last item becomes fully visible.
 */
abstract class SimpleScrollListener : RecyclerView.OnScrollListener() {

    abstract fun onHide()

    abstract fun onShow()

    abstract fun onListEnded()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy > 0) {
            onHide()
        } else if (dy < 0) {
            onShow()
        }

        // The itemCount > 0 check below matters: with no items, both sides would be -1, and
        // onListEnded would fire on an empty list.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val lm = recyclerView.layoutManager
        // Fires on each scroll event while the last item is fully visible, so it may repeat.
        if (lm is LinearLayoutManager && itemCount > 0 && lm.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
            onListEnded()
        }
    }
}
