/*
 * Calls IEndListListener.onListEnd on each scroll event after which the adapter's last item is
 * completely visible in a LinearLayoutManager list.
 */
package com.evdano.moysklad.mobile.common.recyclers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndListScrollListener(private val endListListener: IEndListListener) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val itemCount = recyclerView.adapter?.itemCount ?: 0
        var pastVisibleItems = 0
        val lm = recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            pastVisibleItems = lm.findLastCompletelyVisibleItemPosition()
        }

        // With 20 items, this fires while position 19 is fully visible, on every such scroll
        // event. Other layout managers leave the value at 0, a value that never fires, and a
        // one-item list never fires.
        if (pastVisibleItems == itemCount - 1 && pastVisibleItems != 0) {
            endListListener.onListEnd()
        }
    }
}
