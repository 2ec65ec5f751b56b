/*
 * Creates and fills RecyclerView rows for linked documents. onCreateViewHolder inflates the row
 * layout and wraps it in a private holder that looks up the name and date views once. onBind
 * copies a LinkedDocumentVm's name and date into that holder and passes row taps on to the
 * listener.
 */
package com.evdano.moysklad.mobile.view.document.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVm

class LinkedDocumentsBinder: ViewHolderBinder {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        val linkedDocumentView = LayoutInflater.from(context).inflate(R.layout.document_linked_document_item, parent, false)
        return LinkedDocumentViewHolder(linkedDocumentView)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: BaseListViewModel,
        position: Int,
        listener: RecyclerViewOnClickListener?,
        longClickListener: ((position: Int) -> Unit)?
    ) {
        // Items that are not LinkedDocumentVm, or holders of another class, are left unfilled but
        // still get the click handler below.
        if (item is LinkedDocumentVm) {
            (holder as? LinkedDocumentViewHolder)?.apply {
                name.text = item.name
                date.text = item.date
            }
        }
        // The position is read when the tap happens, not taken from the bound position, so it
        // follows later moves. It can be RecyclerView.NO_POSITION (-1) for a removed row, and a
        // null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.OnItemClicked(holder.adapterPosition)
        }
    }

    private class LinkedDocumentViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val name: AppCompatTextView = view.findViewById(R.id.document_linked_item_name)
        val date: AppCompatTextView = view.findViewById(R.id.document_linked_item_date)
    }
}
