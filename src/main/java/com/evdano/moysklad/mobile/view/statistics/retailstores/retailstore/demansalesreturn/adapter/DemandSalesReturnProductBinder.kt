/*
 * Builds and fills one product row of a list. onCreateViewHolder inflates the row layout and wraps
 * it in DemandSalesReturnProductVH. onBind casts the generic item and holder to their concrete
 * types and copies the strings DemandSalesReturnProductVMMapper prepared into the views. A tap is
 * reported to the optional listener by position.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewholders.DemandSalesReturnProductVH
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.DemandSalesReturnProductVM

class DemandSalesReturnProductBinder : ViewHolderBinder {
    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?, longClickListener: ((Int) -> Unit)?) {
        // Both casts throw ClassCastException if the adapter passes this binder any other item or
        // holder type.
        val viewModel = item as DemandSalesReturnProductVM
        val viewHolder = holder as DemandSalesReturnProductVH

        viewHolder.image?.setHref(viewModel.position?.image?.tinyHref, viewModel.name)
        // The mapper leaves namePrefix null when the product has no code, so the prefix view is
        // hidden. Both branches set visibility because a recycled holder keeps whatever the
        // previous row set.
        if (!viewModel.namePrefix.isNullOrEmpty()) {
            viewHolder.namePrefix?.visibility = View.VISIBLE
            viewHolder.namePrefix?.text = viewModel.namePrefix
        } else {
            viewHolder.namePrefix?.visibility = View.GONE
        }
        viewHolder.name?.text = viewModel.name
        viewHolder.quantityPrice?.text = viewModel.quantityPrice
        viewHolder.sum?.text = viewModel.sum

        // A new listener replaces the old one on every bind; it captures position as it was at
        // bind time.
        holder.itemView.setOnClickListener {
            listener?.OnItemClicked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.retailstore_sales_returns_product_item, parent, false)
        return DemandSalesReturnProductVH(view)
    }
}
