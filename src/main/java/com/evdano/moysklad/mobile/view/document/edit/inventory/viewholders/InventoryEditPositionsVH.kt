/*
 * Binds the positions card of the inventory editor from the model's goods section. Each field is
 * routed by its FieldType to the positions summary text, the total amount or the store picker.
 * Each setter writes only the view it owns, and the context taken from the root view supplies
 * resource strings.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.InventoryDocumentEditModel
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import java.math.BigDecimal

class InventoryEditPositionsVH(rootView: View) {

    var positionsCard: View? = rootView.findViewById(R.id.card_inventory_edit_positions)
    var positionsField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_edit_positions)
    var totalField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_edit_positions_total)
    var storeField: DictionaryFieldWidget? = rootView.findViewById(R.id.field_inventory_edit_positions_store)
    var context: Context? = rootView.context

    fun setPositions(viewModel: InventoryDocumentEditModel) {
        val goodsSection = viewModel.goodsSection
        if (goodsSection != null) {
            // Fields are handled in list order. A field of any other type returns from the whole
            // method, so fields after it are left as they were.
            for (field in goodsSection) {
                when (field.type) {
                    FieldType.GOODS -> setPositionsText(field)
                    FieldType.GOODS_TOTAL -> setTotalField(field)
                    FieldType.STORE -> setStoreField(field)
                    else -> return
                }
            }
        }
    }

    /**
     * A non-empty value must be a Store, and its name becomes both the text and the accessibility
     * description. An empty value only sets the field's error and leaves any previous text.
     */
    private fun setStoreField(field: Field<*>) {
        if (!field.isValueEmpty()) {
            storeField?.setText((field.value as Store).name)
            storeField?.contentDescription = (field.value as Store).name
            storeField?.setError(null)
        } else {
            storeField?.setError(field.error)
        }
        // For a required field, the required marker is appended straight after the store hint.
        storeField?.setHint(if (field.required) {
            "${context?.resources?.getString(R.string.doc_edit_store_hint)}${context?.resources?.getString(R.string.doc_edit_required)}"
        } else {
            context?.resources?.getString(R.string.doc_edit_store_hint)
        })
    }


    private fun setTotalField(field: Field<*>) {
        // Nothing is updated without a context, and a null amount is still passed to the
        // formatter.
        context?.let {
            val num = field.value as BigDecimal?
            val string = StringFormatter.formatJustPriceDividedByHundred(num)
            totalField?.text = string
            // The spoken description puts the total-sum label before the formatted amount.
            totalField?.contentDescription = "${it.getString(R.string.doc_total_sum)} $string"
        }
    }

    private fun setPositionsText(field: Field<*>) {
        (field.value as? String)?.let {
            positionsField?.text = it
            positionsField?.contentDescription = it
        }
    }
}
