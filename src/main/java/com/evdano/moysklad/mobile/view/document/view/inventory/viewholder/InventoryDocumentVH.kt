/*
 * Fills the document card from two sources: a field list pushed into the adapter given at
 * construction, and an attribute adapter swapped in on each setFieldsAndAttributes call. Both
 * lists are set up once in init, and the inputs that are present decide whether the card and the
 * divider show.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.DocCardAttributeAdapter
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.DocCardFieldAdapter

class InventoryDocumentVH(
        rootView: View,
        private val fieldAdapter: DocCardFieldAdapter?,
        val context: Context?
) {

    private var documentCard: View? = rootView.findViewById(R.id.card_inventory_document)
    private var fieldsRecyclerView: RecyclerView? = rootView.findViewById(R.id.list_inventory_doc_fields)
    private var attributesRecyclerView: RecyclerView? = rootView.findViewById(R.id.list_inventory_attr_fields)
    private var divider: View? = rootView.findViewById(R.id.list_inventory_fields_attributes_divider)

    init {
        fieldsRecyclerView?.layoutManager = LinearLayoutManager(rootView.context)
        fieldsRecyclerView?.adapter = fieldAdapter
        fieldsRecyclerView?.isNestedScrollingEnabled = false
        fieldsRecyclerView?.isFocusable = false
        fieldsRecyclerView?.addItemDecoration(SimpleDecorator(context, 16))
        attributesRecyclerView?.layoutManager = LinearLayoutManager(rootView.context)
        attributesRecyclerView?.isNestedScrollingEnabled = false
        attributesRecyclerView?.isFocusable = false
        attributesRecyclerView?.addItemDecoration(SimpleDecorator(context, 16))
    }

    fun setFieldsAndAttributes(
            fields: List<Field<*>>?,
            attributesAdapter: DocCardAttributeAdapter?
    ) {
        // The card hides only when fields is null or empty and there is no attribute adapter; an
        // attribute adapter with no items still counts as present.
        if (fields.isNullOrEmpty() && attributesAdapter == null)
            documentCard?.visibility = View.GONE
        else {
            documentCard?.visibility = View.VISIBLE
            // The divider shows only when both parts are present: three fields plus an adapter
            // gives VISIBLE, zero fields plus an adapter gives GONE.
            divider?.visibility = if (!fields.isNullOrEmpty() && attributesAdapter != null) View.VISIBLE else View.GONE

            // The second argument is true when fields is null or empty, so the adapter is told
            // about the empty case together with the list.
            fieldAdapter?.updateFieldList(fields, fields.isNullOrEmpty())
            attributesRecyclerView?.adapter = attributesAdapter
        }
    }
}
