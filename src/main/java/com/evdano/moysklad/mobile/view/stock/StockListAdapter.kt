/*
 * Feeds a RecyclerView of stock rows from a list of StockViewModel and adds one extra row at the
 * end. That row is a progress bar when the list has items, or an empty-list message when it has
 * none. updateData replaces the list and redraws every row. The grouping and progress flags are
 * read only while binding, so changes to them show only on rows bound later. Clicks are passed to
 * the listener by the row's adapter position.
 */
package com.evdano.moysklad.mobile.view.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.stock.viewmodel.Availability
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockViewModel
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class StockListAdapter(private val context: Context, private val listener: RecyclerViewOnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by updateData and never changed in place; the adapter keeps the caller's
     * list reference.
     */
    private var stockList : List<StockViewModel> = ArrayList()
    /**
     * Read only by isFolderAvailable; its setter does not trigger a redraw.
     */
    private var isGroupAvailable : Boolean = false
    private var showProgressBar: Boolean = true

    companion object {
        const val TYPE_DEFAULT = 0
        private const val TYPE_EMPTY = 1
        private const val TYPE_PROGRESS = 2
    }

    fun updateData(dataList: List<StockViewModel>){
        stockList = dataList
        notifyDataSetChanged()
    }

    fun setGroupAvailable(isGroupAvailable: Boolean){
        this.isGroupAvailable = isGroupAvailable
    }

    fun setShowProgressBar(showProgressBar: Boolean) {
        this.showProgressBar = showProgressBar
    }

    /**
     * An empty list gives a count of 1, so position 0 becomes the placeholder and there is no
     * progress row. Otherwise the last position, equal to stockList.size, is the progress row.
     * With 3 items, positions 0 to 2 are default rows and 3 is the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            stockList.isEmpty() -> TYPE_EMPTY
            position == getItemCount() - 1 -> TYPE_PROGRESS
            else -> TYPE_DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than default or progress gets the empty-list layout.
        return when (viewType) {
            TYPE_DEFAULT -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.goods_list_item, parent, false)
                ItemHolder(itemView)
            }
            TYPE_PROGRESS -> {
                val progressView = LayoutInflater.from(parent.context).inflate(R.layout.base_progress_layout, parent, false)
                ProgressBarHolder(progressView)
            }
            else -> {
                val emptyView = LayoutInflater.from(parent.context).inflate(R.layout.empty_list_layout, parent, false)
                EmptyHolder(emptyView)
            }
        }
    }

    // One extra row at the end for the progress bar or the empty-list placeholder
    override fun getItemCount(): Int {
        return stockList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                // This index is within range because ItemHolder is only created for TYPE_DEFAULT,
                // which covers positions below stockList.size.
                val stock = stockList[position]
                holder.title.text = stock.title
                // Whether the caption shows depends on the previous item, so reordering the list
                // changes which captions appear.
                holder.folder.visibility = if (isFolderAvailable(position)) View.VISIBLE else View.GONE
                holder.folder.text = stock.folder
                holder.totalText.visibility = if (stock.isQuantityVisible) View.VISIBLE else View.GONE
                holder.totalImage.visibility = if (stock.isQuantityVisible) View.VISIBLE else View.GONE
                holder.totalText.text = stock.quantity
                // The when handles all three Availability values, so every row gets a cart icon,
                // even when the icon is hidden.
                holder.totalImage.setImageResource(
                    when(stock.availability) {
                        Availability.AVAILABLE -> R.drawable.ic_assmnt_cart_green_16dp
                        Availability.AVAILABLE_TRANSIT -> R.drawable.ic_assmnt_cart_orange_16dp
                        Availability.NOT_AVAILABLE -> R.drawable.ic_assmnt_cart_red_16dp
                    }
                )
                holder.stockImage.visibility = if (stock.isStockVisible) View.VISIBLE else View.GONE
                holder.stockText.visibility = if (stock.isStockVisible) View.VISIBLE else View.GONE
                holder.stockText.text = stock.stock
                holder.reserveImage.visibility = if (stock.isReserveVisible) View.VISIBLE else View.GONE
                holder.reserveText.visibility = if (stock.isReserveVisible) View.VISIBLE else View.GONE
                holder.reserveText.text = stock.reserve
                holder.waitingImage.visibility = if (stock.isInTransitVisible) View.VISIBLE else View.GONE
                holder.waitingText.visibility = if (stock.isInTransitVisible) View.VISIBLE else View.GONE
                holder.waitingText.text = stock.inTransit
                holder.image.setHref(stock.imageHref, stock.name)
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // gives the row's current place. It is RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                holder.itemView.setOnClickListener {listener.OnItemClicked(holder.adapterPosition)}
            }
            is ProgressBarHolder -> holder.progressBar.visibility = if (showProgressBar) View.VISIBLE else View.GONE
            is EmptyHolder -> {
                holder.itemView.visibility = View.VISIBLE
                // The placeholder text is set in code from the adapter's context on each bind,
                // replacing whatever error_text holds in the layout.
                holder.emptyText.text = context.getString(R.string.empty_product_list)
            }
        }
    }

    /**
     * Looks up each row view once per holder, so binding can reuse the views without calling
     * findViewById again.
     */
    inner class ItemHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val folder: TextView = convertView.findViewById(R.id.folder_name)
        val title: TextView = convertView.findViewById(R.id.goods_title)
        val image: MsImageWidget = convertView.findViewById(R.id.goods_image)
        val totalImage: ImageView = convertView.findViewById(R.id.total_image)
        val totalText: TextView = convertView.findViewById(R.id.goods_total)
        val stockImage: View = convertView.findViewById(R.id.stock_image)
        val stockText: TextView = convertView.findViewById(R.id.goods_stock)
        val reserveImage: View = convertView.findViewById(R.id.reserve_image)
        val reserveText: TextView = convertView.findViewById(R.id.goods_reserve)
        val waitingImage: View = convertView.findViewById(R.id.income_image)
        val waitingText: TextView = convertView.findViewById(R.id.goods_income)
    }

    inner class ProgressBarHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar1)
    }

    inner class EmptyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val emptyText: TextView = itemView.findViewById(R.id.error_text)
    }

    // Folder header is shown for the first item of each folder group
    private fun isFolderAvailable(position: Int): Boolean = if (isGroupAvailable){
        // With grouping on and folders ["", "A", "A", "B"], position 0 shows nothing because its
        // name is empty, 1 shows A, 2 hides the caption, and 3 shows B. The first item has no
        // predecessor, so it only needs a non-empty name.
        if (position > 0) stockList[position].folder != stockList[position-1].folder
        else stockList[position].folder.isNotEmpty()
    } else false
}
