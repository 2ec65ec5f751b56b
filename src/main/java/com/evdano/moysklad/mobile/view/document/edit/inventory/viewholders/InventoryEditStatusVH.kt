/*
 * Binds the status, number and date fields at the top of the inventory editor from an edit model.
 * setStatus fills the three in a fixed order, each from its own model field. Each hint gets the
 * required marker appended when that field is required. The status row and the number field are
 * hidden when their model field is null, while a null date leaves the date field untouched.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders

import android.content.Context
import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget
import com.rengwuxian.materialedittext.MaterialEditText
import com.evdano.moysklad.mobile.view.utils.setMEHint

class InventoryEditStatusVH(rootView: View) {

    var statusCard: View? = rootView.findViewById(R.id.card_inventory_edit_status)
    var statusField: StatusFieldWidget? = rootView.findViewById(R.id.field_inventory_edit_status)
    var numberField: MaterialEditText? = rootView.findViewById(R.id.field_inventory_edit_number)
    var dateField: DictionaryFieldWidget? = rootView.findViewById(R.id.field_inventory_edit_datetime)

    init {
        // plain text input
        numberField?.inputType = 1
    }

    fun setStatus(viewModel: AbstractEditCommonModel, context: Context?) {
        setStatusField(viewModel, context)
        setNumberField(viewModel, context)
        setDateField(viewModel, context)
    }

    private fun setDateField(viewModel: AbstractEditCommonModel, context: Context?) {
        // With no date field in the model, the date view keeps whatever it showed before,
        // including its hint.
        val date = viewModel.date
        if (date != null) {
            dateField?.setText(date.value)
            // The error appears only while the value is empty and is cleared as soon as one is
            // set.
            date.isValueEmpty().let {
                if (it)
                    dateField?.setError(date.error)
                else
                    dateField?.setError(null)
            }
            dateField?.setHint(if (date.required) {
                "${context?.resources?.getString(R.string.doc_edit_date_hint)}${context?.resources?.getString(R.string.doc_edit_required)}"
            } else {
                context?.resources?.getString(R.string.doc_edit_date_hint)
            })

        }
    }

    private fun setNumberField(viewModel: AbstractEditCommonModel, context: Context?) {
        val name = viewModel.name
        if (name != null) {
            numberField?.setText(name.value)
            numberField?.contentDescription = name.value
            // Same rule as the date: the model's error is shown only for an empty value.
            numberField?.error = if (name.isValueEmpty()) name.error else null
            numberField?.setMEHint(if (name.required) {
                "${context?.resources?.getString(R.string.doc_edit_number_hint)}${context?.resources?.getString(R.string.doc_edit_required)}"
            } else {
                context?.resources?.getString(R.string.doc_edit_number_hint)
            })
        } else {
            // The number view is hidden when the model has no name field.
            numberField?.visibility = View.GONE
        }
    }

    private fun setStatusField(viewModel: AbstractEditCommonModel, context: Context?) {
        viewModel.state?.let {
            statusField?.setHint(if (it.required) {
                "${context?.getString(R.string.doc_edit_status_hint)}${context?.resources?.getString(R.string.doc_edit_required)}"
            } else {
                context?.getString(R.string.doc_edit_status_hint)
            })
            // For a set status, the visible text is the field's name and its value is read as an
            // Int colour. An empty status only shows the error and keeps any old text and colour.
            if (!it.isValueEmpty()) {
                statusField?.setText(it.name)
                statusField?.setStatusColor(it.value as Int)
                statusField?.setError(null)
            } else {
                statusField?.setError(it.error)
            }
            // Shown again on every bind that has a status, because the null branch below hides it.
            statusField?.visibility = View.VISIBLE
        } ?: kotlin.run { statusField?.visibility = View.GONE }
    }

}
