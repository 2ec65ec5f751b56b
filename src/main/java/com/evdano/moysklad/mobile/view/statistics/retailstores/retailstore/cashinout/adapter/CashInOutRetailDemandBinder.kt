/*
 * Builds and fills the list row for one cash operation in a RecyclerView. onCreateViewHolder
 * inflates the row layout into a CashInOutVH, which looks up its three text views once. onBind
 * then writes the model's preformatted date, sum and name into them and reports taps by position
 * to the listener.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.viewmodel.CashInOutVM

class CashInOutRetailDemandBinder : ViewHolderBinder {

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: BaseListViewModel,
        position: Int,
        listener: RecyclerViewOnClickListener?,
        longClickListener: ((Int) -> Unit)?
    ) {
        // Both casts throw ClassCastException if this binder gets any other model or holder type.
        val vm = item as CashInOutVM
        val vh = holder as CashInOutVH
        vh.tvDate?.text = vm.date
        vh.tvSum?.text = vm.sum
        // A null name shows as "№ null", since Kotlin string concatenation turns null into that
        // text.
        vh.tvName?.text = "№ " + vm.name

        // The tap reports the position captured at bind time, and a null listener makes it do
        // nothing.
        holder.itemView.setOnClickListener{listener?.OnItemClicked(position)}
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CashInOutVH(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.statistic_cash_in_out_retail_demand_return_list_item, parent, false
                )
        )
    }

    class CashInOutVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is null if the layout lacks that id, which the safe calls in onBind
         * tolerate.
         */
        var tvDate: TextView? = view.findViewById(R.id.tvDate)
        var tvSum: TextView? = view.findViewById(R.id.tvSum)
        var tvName: TextView? = view.findViewById(R.id.tvName)
    }
}
