/*
 * Binds stock filter entities to rows for the stock selector. Rows of view type 0 use the
 * dictionary_base_item layout, show the stock type's full name and report their position to the
 * listener when tapped. Every other view type is created and bound by DictionaryBaseAdapter.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.stock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class StockTypeAdapter(list: MutableList<StockFilterEntity>, listener: RecyclerViewOnClickListener) : DictionaryBaseAdapter<StockFilterEntity>(list, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (0 == viewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dictionary_base_item, parent, false)
            DictionaryItem(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs for every view type before the type-0 setup below.
        super.onBindViewHolder(holder, position)
        if (0 == holder.itemViewType) {
            val stockHolder: DictionaryItem = holder as DictionaryItem
            // Both the item lookup and the click use adapterPosition. The click reads it at tap
            // time, so it reports the row's position at that moment rather than at bind time.
            val item = mList[stockHolder.adapterPosition]
            stockHolder.title.text = item.stockType.fullName
            holder.itemView.setOnClickListener { mListener?.OnItemClicked(stockHolder.adapterPosition) }
        }
    }
}
