/*
 * Shows barcode types as a clickable list. Rows of view type 0 inflate the shared dictionary item
 * layout and show the barcode type's localized string as the title. Any other view type is created
 * and bound by DictionaryBaseAdapter.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.extensions.toStringResource
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

/**
 * Starts with an empty list and relies on the base adapter's mList being filled later, so no rows
 * show until data arrives.
 */
class BarcodeTypeSelectorAdapter(listener: RecyclerViewOnClickListener):
        DictionaryBaseAdapter<BarcodeType>(emptyList(), listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> DictionaryItem(LayoutInflater.from(parent.context)
                .inflate(R.layout.dictionary_base_item, parent, false))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> holder.let {
                (it as DictionaryItem).title.text = mList[position].toStringResource(it.itemView.context)
                // The index captured at bind time is what reaches the listener, and through it the
                // presenter's item click.
                it.itemView.setOnClickListener { mListener.OnItemClicked(position) }
            }
            else ->super.onBindViewHolder(holder, position)
        }
    }
}
