/*
 * Fills one row of a document list using the same create-then-bind steps as the product binder.
 * The nested CashInOutVH looks up three TextViews once, and onBind fills them with the date, the
 * sum and the number, which gets a "№ " prefix. A tap on the row reports its position to the
 * optional listener.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.RetailStoreDocumentVM

class RetailStoreDocumentBinder : ViewHolderBinder {

    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?, longClickListener: ((Int) -> Unit)?) {
        val vm = item as RetailStoreDocumentVM
        val viewHolder = holder as CashInOutVH

        viewHolder.tvDate?.text = vm.date
        viewHolder.tvSum?.text = vm.sum
        // A Kotlin string template renders a null name as the text null.
        viewHolder.tvName?.text = "№ ${vm.name}"

        // Replaced on every bind, so a recycled row never keeps the old row's position.
        holder.itemView.setOnClickListener {
            listener?.OnItemClicked(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.statistic_cash_in_out_retail_demand_return_list_item, parent, false)
        return CashInOutVH(view)
    }

    /**
     * The fields are nullable because findViewById returns null for an id missing from the layout.
     * Binding uses ?., so such a view is skipped.
     */
    class CashInOutVH(view: View) : RecyclerView.ViewHolder(view) {
        var tvDate: TextView? = view.findViewById(R.id.tvDate)
        var tvSum: TextView? = view.findViewById(R.id.tvSum)
        var tvName: TextView? = view.findViewById(R.id.tvName)
    }

}
