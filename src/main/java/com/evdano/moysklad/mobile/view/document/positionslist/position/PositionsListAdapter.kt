/*
 * Shows document positions in a RecyclerView, with a single placeholder row when the list is
 * empty. getItemCount and getItemViewType agree on that placeholder: an empty list reports one
 * item of the empty type, so binding never indexes items in that case. Inventory items are
 * inflated and filled from InventoryPositionVM, while generic items get a blank holder and no
 * binding. Clicks report the bound position to the listener. updateData swaps the contents of the
 * same items list that the caller passed in.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BaseEmptyViewHolder
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder
import java.math.BigDecimal

class PositionsListAdapter(
    val context: Context?,
    val items: ArrayList<PositionsListVM>,
    val listener: PositionsListOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_INVENTORY = 0
    private val TYPE_GENERIC = 1
    private val TYPE_EMPTY = 2

    /**
     * Any type other than inventory or empty, generic included, falls through to the blank
     * BaseEmptyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_INVENTORY) {
            InventoryPositionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_document_positions_list_item, parent, false)
            )
        } else if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_list_layout, parent, false)
            EmptyHolder(view)
        } else {
            BaseEmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_view_holder, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the empty type is checked here; every other holder goes to
        // populatePositionViewHolder, which does nothing for generic items.
        if (holder.itemViewType == TYPE_EMPTY){
            val emptyHolder : EmptyHolder = holder as EmptyHolder
            emptyHolder.itemView.visibility = View.VISIBLE
            // With no context the text is set to empty rather than left over from a previous bind.
            emptyHolder.emptyText.text = context?.getString(R.string.position_item_empty_list) ?: ""
        } else {
            populatePositionViewHolder(holder, position)
        }
    }

    private fun populatePositionViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is InventoryPositionVM -> {
                with(holder as InventoryPositionViewHolder) {
                    val item = items[position] as InventoryPositionVM
                    image.setHref(item.image, item.name)
                    title.text = item.title
                    title.contentDescription = item.name
                    // With a null context the quantity text and its color keep whatever the
                    // recycled view last showed.
                    context?.let {
                        val quantityAmount = item.makeAmountString(it)
                        quantity.text = quantityAmount
                        quantity.contentDescription = quantityAmount
                    }
                    // BigDecimal.compareTo returns -1, 0 or 1: a positive correction shows orange,
                    // an exact count green and a negative correction red.
                    val intColor = when (item.correctionAmount.compareTo(BigDecimal.ZERO)) {
                        1 -> context?.let { ContextCompat.getColor(it, R.color.orange) }
                        0 -> context?.let { ContextCompat.getColor(it, R.color.green) }
                        -1 -> context?.let { ContextCompat.getColor(it, R.color.red) }
                        else -> context?.let { ContextCompat.getColor(it, R.color.white)}
                    }
                    intColor?.let { quantity.setTextColor(it) }
                    // The listener receives the position captured when this row was bound.
                    itemView.setOnClickListener { listener.onItemClick(position) }
                }
            }
            is GenericPositionVM -> {
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can be shown.
        return if (items.size == 0) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.size == 0) TYPE_EMPTY else
            when (items[position]) {
                is InventoryPositionVM -> TYPE_INVENTORY
                is GenericPositionVM -> TYPE_GENERIC
                else -> TYPE_EMPTY
            }
    }

    /**
     * Clears and refills the list shared with the caller, then redraws every row because no finer
     * change notification is sent.
     */
    fun updateData(result: List<PositionsListVM>) {
        items.clear()
        items.addAll(result)
        notifyDataSetChanged()
    }

    interface PositionsListOnClickListener {
        fun onItemClick(itemPosition: Int)
    }
}
