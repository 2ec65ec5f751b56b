/*
 * Shows filters as selectable rows, each with a title and a check icon. Mandatory filters get an
 * empty placeholder holder instead of a visible row. A click flips the icon on screen and reports
 * the position and filter type to the listener, which owns the actual selection change. The
 * listener then pushes a new list through updateList, which diffs it against the current list and
 * dispatches granular updates.
 */
package com.evdano.moysklad.mobile.view.filter.adapters

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BaseEmptyViewHolder
import com.evdano.moysklad.mobile.common.utils.filterSearchTitleForType
import com.evdano.moysklad.mobile.common.utils.filterTitleForType
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType

class FilterSettingsRecyclerAdapter(
    private val filterScreenType: FilterScreenType,
    private val context: Context?,
    private val list: MutableList<Filter>,
    private val listener: OnFilterSettingsItemClickInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_SHOW inflates a full row. TYPE_HIDE inflates an empty holder, which keeps mandatory
     * filters in the list without displaying them.
     */
    private companion object {
        private const val TYPE_SHOW = 0
        private const val TYPE_HIDE = 1
    }

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the adapter, so
     * updateList work runs on that thread.
     */
    private val handler: Handler = Handler()

    /**
     * The adapter never changes isSelected itself. The receiver must update the data and call
     * updateList for the change to persist.
     */
    interface OnFilterSettingsItemClickInterface {
        fun onItemFilterSettingsItemClicked(position: Int, filterType: FilterType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            TYPE_SHOW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_settings_item, parent, false)
                holder = ItemViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty_view_holder, parent, false)
                holder = BaseEmptyViewHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount() = list.size

    /**
     * TYPE_HIDE holders are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, finalPosition: Int) {
        when (holder.itemViewType) {
            TYPE_SHOW -> {
                val item = list[finalPosition]
                holder as ItemViewHolder
                holder.title.text = context?.let {
                    // Only a NAME filter in the first position gets the screen-specific search
                    // title, and a NAME filter anywhere else gets the generic title. With a null
                    // context the title is set to null.
                    if (finalPosition == 0 && list[finalPosition].filterType == FilterType.NAME) {
                        filterSearchTitleForType(it, filterScreenType)
                    } else {
                        filterTitleForType(it, item.filterType)
                    }
                }

                holder.checkIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                holder.itemView.contentDescription = holder.title.text
                // The icon flips relative to item.isSelected as captured at bind time. It stays
                // out of sync with the data until a rebind shows the real state.
                holder.itemView.setOnClickListener {
                    if (item.isSelected) {
                        holder.checkIcon.visibility = View.INVISIBLE
                    } else {
                        holder.checkIcon.visibility = View.VISIBLE
                    }
                    // adapterPosition is read at click time, so it reflects the row's current
                    // position rather than the position it was bound at.
                    listener?.onItemFilterSettingsItemClicked(holder.adapterPosition, item.filterType)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Mandatory filters map to the hidden view type, and every other filter is shown.
        return if (list.isNotEmpty() && !list[position].isMandatory) TYPE_SHOW else TYPE_HIDE
    }

    fun updateList(filters: List<Filter>) {
        handler.post {
            // The diff has to run before the list is cleared, because FilterDiffCallback holds
            // this same mutable list as its old list. Clearing first would make the diff compare
            // the new filters against themselves.
            val diffResult = DiffUtil.calculateDiff(FilterDiffCallback(list, filters))

            list.clear()
            list.addAll(filters)

            // Updates are dispatched only after the list holds the new filters, because the
            // notified RecyclerView reads items back through this adapter.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    inner class ItemViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var title: TextView = convertView.findViewById(R.id.filter_select_title)
        var checkIcon: ImageView = convertView.findViewById(R.id.filter_select_icon)
    }
}
