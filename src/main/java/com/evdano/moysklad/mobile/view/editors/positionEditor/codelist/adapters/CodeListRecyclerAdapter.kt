/*
 * Shows a header row followed by one swipeable row per code, and reports delete clicks as indexes
 * into the codes, not counting the header. View type depends only on position, so the backing list
 * must keep the header first and only code models after it. Otherwise the cast in onBindViewHolder
 * fails. New lists go through updateList, which posts a DiffUtil pass to a handler, then swaps the
 * contents and dispatches the changes.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout

/**
 * Используется DiffUtil.
 * Первый элемент списка - заголовок, остальные - коды.
 */
class CodeListRecyclerAdapter(private val list: MutableList<AdapterModel>,
                              private val onItemDeleteClickListener: OnPositionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Number of rows before the first code, used both for view types and to shift click
         * positions.
         */
        private const val EXTRA_ELEMENTS_COUNT: Int = 1
    }
    private val handler = Handler()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return if (viewType == HolderItemType.HEADER.ordinal) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_code_list_header, parent, false)
            HeaderViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_tracking_code, parent, false)
            CodeViewHolder(view)
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows have nothing to bind.
        if(holder.itemViewType != HolderItemType.DEFAULT_ITEM.ordinal) return

        val model = list[position] as DefaultCodeItemModel
        holder as CodeViewHolder
        holder.codeText.text = model.cis

        holder.codeButton.setOnClickListener {
            // Position is read at click time and shifted past the header, so adapter row 3 reports
            // code index 2.
            onItemDeleteClickListener.onPositionClick((holder as CodeViewHolder).adapterPosition - EXTRA_ELEMENTS_COUNT)
        }

        // Resets the swipe state so a recycled row does not appear already opened.
        holder.swipeLayout.close(false, false)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < EXTRA_ELEMENTS_COUNT) HolderItemType.HEADER.ordinal else
            HolderItemType.DEFAULT_ITEM.ordinal
    }

    interface OnPositionClickListener {
        fun onPositionClick(position: Int)
    }

    private enum class HolderItemType {
            HEADER,
            DEFAULT_ITEM
    }

    fun updateList(codes: List<AdapterModel>) {
        // The diff runs before the list is cleared, while the list still holds the old rows the
        // callback compares against.
        handler.post {
            val result = DiffUtil.calculateDiff(CodeListDiffCallback(list, codes))
            list.clear()
            list.addAll(codes)
            result.dispatchUpdatesTo(this)
        }
    }

    inner class CodeViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val codeText = convertView.findViewById<TextView>(R.id.code_text)
        val codeButton = convertView.findViewById<ImageButton>(R.id.code_delete_button)
        val swipeLayout = convertView.findViewById<SwipeLayout>(R.id.tracking_code_item_swipe)
    }

    inner class HeaderViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView)

}
