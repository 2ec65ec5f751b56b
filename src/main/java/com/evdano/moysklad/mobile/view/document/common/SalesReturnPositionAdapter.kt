/*
 * Binds sales return positions in a list: every non-service position uses a row with stock and
 * reserve blocks, and services fall back to the base adapter's rows. getItemViewType chooses the
 * kind and onCreateViewHolder inflates the demand position layout for it. onBindViewHolder fills
 * the common fields through fillBaseHolder, then shows or hides the stock and reserve blocks.
 */
package com.evdano.moysklad.mobile.view.document.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel

import java.math.BigDecimal

/**
 * Used for display position entities in SalesReturn document.
 */
class SalesReturnPositionAdapter(context: Context, list: List<DocPositionViewModel>, listener: RecyclerViewOnClickListener) :
    BasePositionsAdapter(context, list, listener) {

    companion object {
        /**
         * Public and equal to 1; it has to differ from every view type the base adapter returns,
         * or base rows would be bound as sales return rows.
         */
        const val TYPE_SALES_RETURN = 1
    }

    /**
     * Creates the view holder for the given view type.
     * @param parent : Viewgroup
     * @param viewType : Int
     *
     * @see RecyclerView.ViewHolder
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.onCreateViewHolder
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resultViewHolder: RecyclerView.ViewHolder
        // Reuses the demand position layout, so the view ids looked up in
        // DocumentPositionSalesReturn must exist there.
        if (viewType == TYPE_SALES_RETURN) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.document_position_demand, parent, false)
            resultViewHolder = DocumentPositionSalesReturn(view)
        } else {
            resultViewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return resultViewHolder
    }

    /**
     *  binding vieHolder with the appropriate data
     *  @param holder: ViewHolder - should be mapped to DocumentPositionSalesReturn object
     *  @param position: Int - position in list
     *
     *  @see RecyclerView.ViewHolder
     *  @see androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = mList[position]

        // The cast covers every holder, so holders from the base adapter must also extend
        // DocumentPositionDefault.
        fillBaseHolder(holder as DocumentPositionDefault, vm)

        if (holder.itemViewType == TYPE_SALES_RETURN) {

            val dpsr = holder as DocumentPositionSalesReturn

            // Green when the known stock covers the amount still to ship, e.g. 4 to ship against 6
            // in stock; a shortfall or an unknown stock shows red.
            if(vm.stock != null && (vm.needToShip <= vm.stock))
                dpsr.stockImage.setImageResource(R.drawable.ic_assmnt_stock_green_16dp)
            else
                dpsr.stockImage.setImageResource(R.drawable.ic_assmnt_stock_red_16dp)

            // Unlike the demand adapter, an unknown stock hides the whole stock block rather than
            // leaving empty text.
            if (vm.stock != null) {
                dpsr.stockTextInvoiceOut.text = format(vm.stock)
                dpsr.stockLayoutInvoiceOut.visibility = View.VISIBLE
                dpsr.stockTextInvoiceOut.text = format(vm.stock)
            } else {
                dpsr.stockLayoutInvoiceOut.visibility = View.GONE
            }

            // compareTo treats a zero of any scale, such as 0.00, as zero, so a zero reserve is
            // hidden just like a null one.
            if (vm.reserve != null && vm.reserve?.compareTo(BigDecimal.ZERO) != 0) {
                dpsr.goodsReserveLayout.visibility = View.VISIBLE
                dpsr.goodsReserve.text = format(vm.reserve)

            } else {
                dpsr.goodsReserveLayout.visibility = View.GONE
            }
        } else
            super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        // Only SERVICE positions use the base row; every other type gets the sales return row.
        return if (item.type == EntityType.SERVICE) {
            super.getItemViewType(position);
        } else {
            TYPE_SALES_RETURN
        }
    }

    /**
     * Holds the stock and reserve views of the sales return row; their layouts are shown or hidden
     * as a whole.
     */
    inner class DocumentPositionSalesReturn(convertView: View) : DocumentPositionDefault(convertView) {
        val stockImage: ImageView = convertView.findViewById(R.id.goods_stock_invoiceout_image)
        val stockLayoutInvoiceOut: LinearLayout = convertView.findViewById(R.id.goods_stock_invoiceout_layout)
        val stockTextInvoiceOut: TextView = convertView.findViewById(R.id.goods_stock_invoiceout)
        val goodsReserve: TextView = convertView.findViewById(R.id.goods_reserve_demand)
        val goodsReserveLayout: LinearLayout = convertView.findViewById(R.id.goods_reserve_demand_layout)
    }
}
