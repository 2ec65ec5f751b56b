/*
 * Binds positions in a store document list: non-service positions get a move-style row with a
 * stock block, and services fall back to the base adapter. stockVisibility is set from outside and
 * decides on each bind whether that block is shown. Every bind of a store row also installs the
 * item click listener.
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
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.common.MovePositionAdapter.StocksVisibility
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel

import java.math.BigDecimal

/**
 * File-private view type for store rows; it must not clash with any type the base adapter returns.
 */
private const val TYPE_STORE = 101

class StorePositionAdapter(context: Context, list: List<DocPositionViewModel>, listener: RecyclerViewOnClickListener) :
    BasePositionsAdapter(context, list, listener) {

    override fun getItemViewType(position: Int): Int {
        return when (mList[position].type) {
            EntityType.SERVICE -> super.getItemViewType(position)
            else -> TYPE_STORE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resultViewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_STORE) {
            val viewGroup = LayoutInflater.from(parent.context)
            val view = viewGroup.inflate(R.layout.document_position_move, parent, false)
            resultViewHolder = StoreItemViewHolder(view)
        } else {
            resultViewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return resultViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = mList[position]

        fillBaseHolder(holder as DocumentPositionDefault, vm)

        if (holder.itemViewType == TYPE_STORE) {
            val viewHolder = holder as StoreItemViewHolder

            // Only the SOURCE setting shows the stock block; any other StocksVisibility value
            // hides it.
            when (stockVisibility) {
                StocksVisibility.SOURCE -> viewHolder.stockLayoutInvoiceOut.visibility = View.VISIBLE
                else -> viewHolder.stockLayoutInvoiceOut.visibility = View.GONE
            }

            // Here green needs only a known, non-negative stock, so 0 is green and -1 is red; the
            // amount to ship is not compared.
            if (vm.stock != null && vm.stock!! >= BigDecimal.ZERO)
                viewHolder.stockImage.setImageResource(R.drawable.ic_assmnt_stock_green_16dp)
            else
                viewHolder.stockImage.setImageResource(R.drawable.ic_assmnt_stock_red_16dp)

            // The stock is converted to Double for formatting, and an unknown stock clears the
            // text so a recycled row does not keep old digits.
            vm.stock?.let {
                viewHolder.stockTextInvoiceOut.text = StringFormatter.formatQuantity(it.toDouble())
            } ?: run { viewHolder.stockTextInvoiceOut.text = "" }
            // adapterPosition is read when the click happens, so the listener reports the row's
            // current place even after items shift.
            viewHolder.itemView.setOnClickListener {
                mListener?.OnItemClicked(viewHolder.adapterPosition)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Defaults to SOURCE; changing it does not refresh the list by itself, so it only affects rows
     * bound afterwards.
     */
    var stockVisibility: StocksVisibility = StocksVisibility.SOURCE

    inner class StoreItemViewHolder(view: View) : DocumentPositionDefault(view) {
        val stockImage: ImageView = view.findViewById(R.id.goods_stock_invoiceout_image)
        val stockLayoutInvoiceOut: LinearLayout = view.findViewById(R.id.goods_stock_invoiceout_layout)
        val stockTextInvoiceOut: TextView = view.findViewById(R.id.goods_stock_invoiceout)
    }
}
