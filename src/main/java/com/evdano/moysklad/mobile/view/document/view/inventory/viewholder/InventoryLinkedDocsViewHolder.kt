/*
 * Shows a document's linked documents in a card that holds a RecyclerView, set up once in init.
 * setLinkedDocuments hides the card for a null or empty list. Otherwise it installs the supplied
 * adapter on the first call only, then pushes the list into whichever adapter the RecyclerView
 * already holds.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVm

class InventoryLinkedDocsViewHolder(private val rootView: View) {
    private var linkedDocsCard: CardView = rootView.findViewById(R.id.card_linked_docs)
    private var linkedDocsList: RecyclerView = rootView.findViewById(R.id.linked_docs_recycler)

    init {
        linkedDocsList.layoutManager = LinearLayoutManager(rootView.context)
        linkedDocsList.isNestedScrollingEnabled = false
        linkedDocsList.isFocusable = false
        linkedDocsList.addItemDecoration(SimpleDecorator(rootView.context, 0))
    }

    fun getRootView() = rootView

    fun setLinkedDocuments(
            linkedDocuments: List<LinkedDocumentVm>?,
            documentsAdapter: BaseListAdapter
    ) {
        if (linkedDocuments.isNullOrEmpty()) {
            linkedDocsCard.visibility = View.GONE
        } else {
            linkedDocsCard.visibility = View.VISIBLE
            // Because the adapter is set only when none exists, the documentsAdapter passed on
            // later calls is ignored and the data goes to the first one; the cast on the next line
            // relies on it being a BaseListAdapter.
            if (linkedDocsList.adapter == null) linkedDocsList.adapter = documentsAdapter
            (linkedDocsList.adapter as BaseListAdapter).updateData(linkedDocuments)
        }
    }
}
