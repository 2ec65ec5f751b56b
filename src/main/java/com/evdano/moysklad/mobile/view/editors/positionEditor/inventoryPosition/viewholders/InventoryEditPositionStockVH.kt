/*
 * Binds the stock section of the inventory position editor: a unit label, an editable fact stock
 * field, a read-only calculated stock field and a price dictionary field. Typing in the fact
 * field, tapping the recalculate button and clicking the price field are each forwarded to the
 * InventoryPositionEditInterface listener. setStock fills every field at once, while
 * updateStockPrice refreshes only the price.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.extensions.applyNumericInputFilter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget
import com.rengwuxian.materialedittext.MaterialEditText

import java.math.BigDecimal

class InventoryEditPositionStockVH(rootView: View, val listener: InventoryPositionEditInterface) {
    private var context: Context? = rootView.context
    var uomStockField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_position_edit_stock_uom)
    /**
     * The numeric input filter is applied before the text watcher is added, and the watcher
     * reports every change in this field to the listener.
     */
    var factStockField: MaterialEditText? = rootView.findViewById<MaterialEditText>(R.id.field_inventory_position_edit_stock_fact)?.apply { applyNumericInputFilter() }
        ?.apply { addTextChangedListener(FactStockTextWatcher(listener)) }
    var calculatedStockField: FullWidthFieldWidget? = rootView.findViewById<FullWidthFieldWidget>(R.id.field_inventory_position_edit_stock_calc)?.apply { hideUnderline(true) }
    var recalculateStockButton: AppCompatButton? = rootView.findViewById<AppCompatButton>(R.id.button_inventory_position_edit_recalculate)?.apply { setOnClickListener { listener.onStockRecalculateClick() } }
    var selectPriceDictField: DictionaryFieldWidget? = rootView.findViewById<DictionaryFieldWidget>(R.id.field_inventory_position_edit_stock_price)?.apply {
        setOnClickListener(object : DictionaryFieldWidget.DictionaryFieldListener {
            override fun onFieldClick() {
                listener.onStockPriceClick()
            }

            // The clear action of the price field does nothing here.
            override fun onClearClick() {}
        })
    }

    fun setStock(uom: String?, factStock: BigDecimal?, calcStock: BigDecimal?, priceStock: BigDecimal?) {
        // An empty or null uom gives the plain stock label, and any other value is put into the
        // unit label format. With a null context the label is set to null.
        uomStockField?.text = context?.let { context -> if (uom.isNullOrEmpty()) context.getString(R.string.doc_edit_stock) else context.getString(R.string.doc_edit_stock_uom, uom) }

        // A null stock value, or a null result from the formatter, becomes an empty string. The
        // editable fact value uses the no-spaces formatter, while the calculated value uses
        // formatQuantity.
        val factStockString: String = if (factStock == null) "" else StringFormatter.formatQuantityWithoutSpaces(factStock.toDouble()) ?: ""
        val calcStockString: String = if (calcStock == null) "" else StringFormatter.formatQuantity(calcStock.toDouble()) ?: ""
        val priceStockString: String? = StringFormatter.formatJustPriceDividedByHundred(priceStock)

        // setText fires FactStockTextWatcher, so filling the fields here also calls
        // listener.onFactStockTextChanged, the same as user typing does.
        factStockField?.setText(factStockString)
        // For screen readers the content description is the field hint followed by the value.
        factStockField?.contentDescription = factStockField?.hint.toString() + " " + factStockString
        calculatedStockField?.setText(calcStockString)
        calculatedStockField?.contentDescription = context?.getString(R.string.doc_edit_stock_calc).toString() + " " + calcStockString
        selectPriceDictField?.setText(priceStockString)
        selectPriceDictField?.contentDescription = context?.getString(R.string.dictionary_price_hint).toString() + " " + priceStockString
    }

    /**
     * Only the price field and its description are updated; the stock fields and their watcher
     * stay as they are.
     */
    fun updateStockPrice(priceStock: BigDecimal?) {
        val priceStockString = StringFormatter.formatJustPriceDividedByHundred(priceStock)
        selectPriceDictField?.setText(priceStockString)
        selectPriceDictField?.contentDescription = context?.getString(R.string.dictionary_price_hint).toString() + " " + priceStockString
    }

    /**
     * Only afterTextChanged is forwarded, and it passes the complete edited text to the listener.
     */
    private class FactStockTextWatcher(val listener: InventoryPositionEditInterface) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener.onFactStockTextChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
