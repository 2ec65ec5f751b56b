/*
 * Shows a demand document's positions in a list. Every non-service position gets a dedicated row
 * with stock, reserve and marking indicators, while services fall back to the base adapter's rows.
 * getItemViewType picks the row kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder first fills the shared fields through fillBaseHolder, then binds either the
 * demand-specific views or the base row.
 */
package com.evdano.moysklad.mobile.view.document.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel

import java.math.BigDecimal

class DemandPositionAdapter(context: Context, list: List<DocPositionViewModel>, listener: RecyclerViewOnClickListener) :
    BasePositionsAdapter(context, list, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var resultViewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_DEMAND) {
            val viewGroup = LayoutInflater.from(parent.context)
            val view = viewGroup.inflate(R.layout.document_position_demand_new, parent, false)
            resultViewHolder = DocumentPositionDemand(view)
        } else {
            resultViewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return resultViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = mList[position]

        // Every holder, including ones created by the base adapter, is cast to
        // DocumentPositionDefault here, so base holders must extend it or binding throws
        // ClassCastException.
        fillBaseHolder(holder as DocumentPositionDefault, vm)

        if (holder.itemViewType == TYPE_DEMAND) {
            val dpd = holder as DocumentPositionDemand


            // Green means the known stock covers what still has to ship, e.g. needToShip 5 with
            // stock 8; a stock of 3 or an unknown stock shows red.
            if ( vm.stock != null && vm.needToShip <= vm.stock)
                dpd.stockImage.setImageResource(R.drawable.ic_assmnt_stock_green_16dp)
            else
                dpd.stockImage.setImageResource(R.drawable.ic_assmnt_stock_red_16dp)


            // Clearing the text matters because holders are recycled and would otherwise keep the
            // previous row's stock.
            if (vm.stock != null) {
                dpd.stockTextInvoiceOut.text = format(vm.stock)
            } else {
                dpd.stockTextInvoiceOut.text = ""
            }

            if (vm.stock != null) {
                dpd.stockTextInvoiceOut.text = format(vm.stock)
            }

            // compareTo is used so that a zero of any scale, such as 0.00, still hides the reserve
            // views.
            if (vm.reserve != null && vm.reserve?.compareTo(BigDecimal.ZERO) != 0) {
                dpd.reserveImage.visibility = View.VISIBLE
                dpd.reserveText.visibility = View.VISIBLE
                dpd.reserveText.text = format(vm.reserve)
            } else {
                dpd.reserveImage.visibility = View.GONE
                dpd.reserveText.visibility = View.GONE
            }
            dpd.markedAssortmentImage.visibility = if(vm.isMarkingAssortment) View.VISIBLE else View.GONE

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Any type other than SERVICE, not just products, gets the demand row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return if (item.type == EntityType.SERVICE) {
            super.getItemViewType(position);
        } else {
            TYPE_DEMAND
        }
    }

    private inner class DocumentPositionDemand(convertView: View) : DocumentPositionDefault(convertView) {
        val stockImage: ImageView = convertView.findViewById(R.id.goods_stock_invoiceout_image)
        val stockTextInvoiceOut: TextView = convertView.findViewById(R.id.goods_stock_invoiceout)
        val reserveImage: ImageView = convertView.findViewById(R.id.goods_reserve_demand_image)
        val reserveText: TextView = convertView.findViewById(R.id.goods_reserve_demand)
        val markedAssortmentImage: ImageView = convertView.findViewById(R.id.marked_item_img)
    }

    companion object {
        private const val TYPE_DEMAND = 1
    }
}
