/*
 * Lists a document's common fields as name-and-value rows in a RecyclerView, reusing the
 * item_card_document layout and the same two view ids as the attribute rows. updateFieldList swaps
 * in a new list and triggers a full rebind. onBindViewHolder then picks each row's label by field
 * type and shows the value through toString. DocFieldVH only writes text and the line limit to the
 * row's views.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field

/** Adapter for document common fields creating doc card */
class DocCardFieldAdapter(val context: Context?) : RecyclerView.Adapter<DocCardFieldAdapter.DocFieldVH>() {
    private var fieldList: List<Field<*>>? = null
    private var hideLastUnderLine = false

    /**
     * Replaces the list and the underline flag together, then rebinds every row; a null list gives
     * zero rows.
     */
    fun updateFieldList(newFields: List<Field<*>>?, needToHideLastUnderline: Boolean) {
        fieldList = newFields
        hideLastUnderLine = needToHideLastUnderline
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocFieldVH {
        val item = LayoutInflater.from(context)
            .inflate(R.layout.item_card_document, parent, false)
        return DocFieldVH(item)
    }

    override fun getItemCount(): Int = fieldList?.size ?: 0

    override fun onBindViewHolder(holder: DocFieldVH, position: Int) {
        val field = fieldList?.get(position)
        with (field) {
            when (this?.type) {
                // Comment and project rows get fixed localized labels instead of the field's own
                // name, and a comment may span any number of lines.
                FieldType.COMMENT -> {
                    holder.setFieldHint(context?.getString(R.string.doc_comment))
                    holder.setAutoAdjustHeight()
                }
                FieldType.PROJECT -> {
                    holder.setFieldHint(context?.getString(R.string.doc_project))
                }
                else -> {
                    // Any other type, or a null field, falls back to the field's name.
                    holder.setFieldHint(this?.name)
                }
            }
            // Set for every type after the label; a null value clears the text.
            holder.setFieldValue(this?.value?.toString())
        }
    }

    class DocFieldVH(view: View) : RecyclerView.ViewHolder(view) {
        private val docFieldValue = view.findViewById<TextView>(R.id.field_card_document_attribute_value)
        private val docFieldName = view.findViewById<TextView>(R.id.field_card_document_attribute_name)

        fun setFieldHint(hint: String?) {
            docFieldName?.text = hint
        }
        fun setFieldValue(value: String?) {
            docFieldValue?.text = value
        }

        fun setAutoAdjustHeight() {
            docFieldValue?.maxLines = Int.MAX_VALUE
        }
    }
}
