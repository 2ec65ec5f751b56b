/*
 * Fills the inventory editor's document card from an edit model: a single comment field plus a
 * list of attribute widgets. The first call with attributes builds the widgets through
 * AttributeFieldsViewGenerator and adds them to the card's view group. Later calls find
 * attributeViews non-empty and only refresh text and errors in place. Widgets and model attributes
 * are matched purely by position, so the generated list and documentAttributes must keep the same
 * order and length.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.AttributeFieldsViewGenerator
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.AttributeViewHolder
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.DocEditAttrListener
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.ViewHolderClickable
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.ViewHolderDate
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.ViewHolderDict
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.ViewHolderInput
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.ViewHolderSwitch
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.rengwuxian.materialedittext.MaterialEditText
import java.util.Date

/**
 * Holds the card's views between binds; with a null context no attribute widgets are ever
 * generated.
 */
class InventoryEditDocumentVH(
        rootView: View,
        val context: Context?,
        val listener: DocEditAttrListener) {

    var documentCard: View? = rootView.findViewById(R.id.card_inventory_edit_document)
    var comment: MaterialEditText? = rootView.findViewById(R.id.field_inventory_edit_comment)
    var viewGroup: ViewGroup? = rootView.findViewById(R.id.view_group_inventory_edit)
    /**
     * Stays empty until createViews succeeds, and setFieldsAndAttributes uses that emptiness to
     * choose between building and updating, so a failed or empty generation is retried on the next
     * call.
     */
    var attributeViews: List<AttributeViewHolder> = mutableListOf()

    fun setFieldsAndAttributes(viewModel: AbstractEditCommonModel) {
        val documentSection = viewModel.documentSection
        val documentAttributes = viewModel.documentAttributes
        // The card is hidden only when both lists are null or empty; for example, a comment
        // section of one field and no attributes still shows the card with just the comment.
        if (documentSection.isNullOrEmpty() && documentAttributes.isNullOrEmpty()) {
            documentCard?.visibility = View.GONE
        } else {
            documentCard?.visibility = View.VISIBLE
            // A null section still goes through populateComment, which then sets the text to an
            // empty string and sets a null error and hint.
            if (documentSection == null || documentSection.isNotEmpty()) {
                populateComment(documentSection)
            }
            if (documentAttributes == null || documentAttributes.isNotEmpty()) {
                documentCard?.visibility = View.VISIBLE
                if (attributeViews.isEmpty()) {
                    createViews(viewModel, context)
                } else {
                    updateViews(viewModel)
                }
            }
        }
    }

    /**
     * Only the first field of the section is read, and a non-String value shows as an empty
     * string. Callers never pass an empty list here, so get(0) finds an element whenever the list
     * is non-null.
     */
    private fun populateComment(fields: List<Field<*>>?) {
        comment?.setText(fields?.get(0)?.value as? String ?: "")
        comment?.error = fields?.get(0)?.error
        comment?.hint = fields?.get(0)?.name
    }

    private fun createViews(viewModel: AbstractEditCommonModel, context: Context?) {
        // Copied into a local so the null check smart-casts, because the property is a mutable
        // var.
        val viewGroup = viewGroup
        if (context != null && viewModel.documentAttributes != null && viewGroup != null) {
            val generator = AttributeFieldsViewGenerator(context)
            // Views are added in the order the generator returns them, and updateViews relies on
            // that order to pair holder i with attribute i.
            attributeViews = generator.generateViews(viewModel.documentAttributes!!, viewGroup, listener)
            for (holder in attributeViews) {
                this.viewGroup?.addView(holder.view)
            }
        }
    }

    private fun updateViews(viewModel: AbstractEditCommonModel) {
        attributeViews.forEachIndexed { i, holder ->
            val value = viewModel.documentAttributes!![i].value
            val required = viewModel.documentAttributes!![i].required
            // Despite the name this is the value's string form, and it is null only when the value
            // is null. The required-error checks below treat both null and "" as empty: a required
            // attribute with value null shows its error, while one with value "5" clears it.
            val emptyOrNull = value?.toString()
            when (holder) {
                is ViewHolderClickable -> {
                    val widget = holder.dictionaryFieldWidget

                    // The widget's text is replaced only when this comparison finds it differs
                    // from the model value; the error is recomputed either way.
                    if (widget.findViewById<MaterialEditText>(com.evdano.moysklad.mobile2.R.id.editText).text != value) {
                        widget.setText(emptyOrNull)
                    }
                    if (required && emptyOrNull.isNullOrEmpty()) {
                        widget.setError(viewModel.documentAttributes!![i].error)
                    } else {
                        widget.setError(null)
                    }
                }
                is ViewHolderDict -> {
                    val widget = holder.dictionaryFieldWidget
                    if (widget.findViewById<MaterialEditText>(com.evdano.moysklad.mobile2.R.id.editText).text != value) {
                        widget.setText(emptyOrNull)
                    }
                    if (required && emptyOrNull.isNullOrEmpty()) {
                        widget.setError(viewModel.documentAttributes!![i].error)
                    } else {
                        widget.setError(null)
                    }
                }
                is ViewHolderDate -> {
                    val widget = holder.dictionaryFieldWidget
                    if (widget.findViewById<MaterialEditText>(com.evdano.moysklad.mobile2.R.id.editText).text != value) {
                        // Dates are shown as day.month.year hour:minute, and a value that is not a
                        // Date reaches the formatter as null. The emptiness check below still uses
                        // the raw value's toString.
                        widget.setText(DateFormatter.dateFormat(value as? Date, "dd.MM.yyyy HH:mm"))
                    }
                    if (required && emptyOrNull.isNullOrEmpty()) {
                        widget.setError(viewModel.documentAttributes!![i].error)
                    } else {
                        widget.setError(null)
                    }
                }
                is ViewHolderInput -> {
                    // Text inputs only get their error refreshed, and their text is left as the
                    // user typed it.
                    val editText = holder.editText
                    if (required && emptyOrNull.isNullOrEmpty()) {
                        editText.error = viewModel.documentAttributes!![i].error
                    } else {
                        editText.error = null
                    }
                }
                // A switch keeps its own checked state, so nothing is refreshed for it.
                is ViewHolderSwitch -> {}
            }
        }
    }
}
