/*
 * Adapter that shows a list of view models followed by one trailing progress row, or a single
 * empty-state row when the list is empty. Regular rows are created and bound by the injected
 * ViewHolderBinder, which also receives click and long-click callbacks that forward to the current
 * listeners. updateData, deleteItem, addItem and updateItem edit mList and then send the matching
 * change notifications.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class BaseListAdapter(list: List<BaseListViewModel>, private val viewHolderBinder: ViewHolderBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IBaseListAdapter {
    private var listener: RecyclerViewOnClickListener? = null
    private var longClickListener: ((Int) -> Unit)? = null
    /**
     * Backing copy: init copies the constructor list into it, so later edits to that list are not
     * seen here.
     */
    private val mList = ArrayList<BaseListViewModel>()
    private var mShowProgressBar = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_DEFAULT -> holder = viewHolderBinder.onCreateViewHolder(parent)
            TYPE_EMPTY -> {
                val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.empty_list_layout, parent, false)
                holder = EmptyHolder(emptyView)
            }
            TYPE_PROGRESS -> {
                val progressBarView = LayoutInflater.from(parent.context).inflate(R.layout.base_progress_layout, parent, false)
                holder = ProgressBarHolder(progressBarView)
            }
            else -> holder = viewHolderBinder.onCreateViewHolder(parent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Listeners are read at click time, so setting them after binding still takes effect.
            TYPE_DEFAULT -> viewHolderBinder.onBind(holder, mList[position], position, {listener?.OnItemClicked(it)}, {longClickListener?.invoke(it)})
            TYPE_EMPTY -> {
                val emptyHolder = holder as EmptyHolder
                emptyHolder.itemView.visibility = View.VISIBLE
                emptyHolder.emptyText.text = "Список пуст"
            }
            TYPE_PROGRESS -> {
                val progressBarHolder = holder as ProgressBarHolder
                // The progress row is always present; this flag only hides or shows it when the
                // row is bound.
                if (!mShowProgressBar) {
                    progressBarHolder.itemView.visibility = View.GONE
                    progressBarHolder.progressBar.visibility = View.GONE
                } else {
                    progressBarHolder.itemView.visibility = View.VISIBLE
                    progressBarHolder.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With n items, positions 0..n-1 are items and position n is the progress row; n = 0 gives one
     * empty row at position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mList.size == 0 -> TYPE_EMPTY
            position == mList.size -> TYPE_PROGRESS
            else -> TYPE_DEFAULT
        }
    }

    override fun getItemCount(): Int {
        if (mList.size == 0)
            return 1

        return mList.size + 1
    }

    override fun updateData(list: List<BaseListViewModel>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun deleteItem(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
        // Removing the last item leaves the old progress row at position 0, and this rebinds it as
        // the empty row.
        if (mList.isEmpty()) notifyItemChanged(0)
    }

    override fun addItem(item: BaseListViewModel, position: Int) {
        // A negative position appends the item to the end.
        if (position > -1) {
            mList.add(position, item)
            notifyItemInserted(position)
        } else {
            mList.add(item)
            notifyItemInserted(mList.size - 1)
        }
        // For the first item after an empty list, the old placeholder has shifted to position 1
        // and is rebound here as the progress row.
        if (mList.size == 1) notifyItemChanged(1)
    }

    override fun updateItem(item: BaseListViewModel, position: Int) {
        // The position must index an existing item, or ArrayList throws.
        mList[position] = item
        notifyItemChanged(position)
    }

    fun setListener(listener: RecyclerViewOnClickListener?) {
        this.listener = listener
    }

    fun setLongClickListener(longClickListener: ((Int) -> Unit)?) {
        this.longClickListener = longClickListener
    }

    /**
     * Sends no notification, so the change shows only when the progress row is next bound.
     */
    override fun setShowProgressBar(show: Boolean) {
        mShowProgressBar = show
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_EMPTY = 2
        const val TYPE_PROGRESS = 3
    }

    init {
        mList.addAll(list)
    }
}
