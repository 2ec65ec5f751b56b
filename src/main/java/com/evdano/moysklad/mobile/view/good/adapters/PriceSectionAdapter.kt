/*
 * Shows one editable price row per Field in a RecyclerView, each with an optional currency picker,
 * and reports edits through PriceEditorListener. onBindViewHolder fills a ViewHolderPrice from the
 * field's Price and gives that holder's TextEditWatcher the field's type and position. The watcher
 * is the only path from typed text to the listener. Its isActive flag is off while the bind writes
 * text, so those programmatic setText calls are not reported as edits. Currency taps go to the
 * listener directly, using values captured at bind time.
 */
package com.evdano.moysklad.mobile.view.good.adapters

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.view.good.common.Field
import com.evdano.moysklad.mobile.view.good.common.FieldId
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget
import com.rengwuxian.materialedittext.MaterialEditText
import java.math.BigDecimal
import com.evdano.moysklad.mobile.view.utils.setMEHint

class PriceSectionAdapter(private val context: Context, private var fields: List<Field<*>>, private val listener: PriceEditorListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.assortment_edit_price, parent, false)
        return ViewHolderPrice(v, listener)
    }

    /**
     * Replaces the whole list and redraws every row; the old and new lists are not diffed.
     */
    fun update(updateList: List<Field<*>>) {
        fields = updateList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = fields[position]
        // Rows whose value is not a Price are shown empty.
        val price = field.value as? Price
        // Fields that are not FieldIndexed report position 0 to the listener.
        val positionField = if (field is FieldIndexed) field.position else 0
        val vh = holder as ViewHolderPrice
        // Holders are recycled, so removing before adding keeps exactly one copy of this holder's
        // watcher on the view instead of stacking one per bind.
        vh.priceValue.removeTextChangedListener(vh.watcher)
        vh.priceValue.addTextChangedListener(vh.watcher)
        // Muted until the end of the bind so the setText call below does not send text to
        // onValueUpdated; id and position are reset because the recycled watcher still holds the
        // previous row's values.
        vh.watcher.isActive = false
        vh.watcher.id = field.type
        vh.watcher.position = positionField
        val hint = if (field.required) context.getString(R.string.format_required_field, field.name) else field.name
        vh.priceValue.setMEHint(hint)
        vh.itemView.contentDescription = field.name

        //Currency
        price?.currency?.let { currency ->
            vh.currencyDictionary.visibility = View.VISIBLE
            vh.currencyDictionary.setText(currency.name)
            vh.currencyDictionary.setHint(context.getString(R.string.doc_currency))
            vh.currencyDictionary.contentDescription = field.name + context.getString(R.string.doc_currency)
        } ?: run {
            vh.currencyDictionary.visibility = View.GONE
        }
        // The lambda captures this bind's position, type and currency, so a tap reports the row as
        // it was last bound, including a null currency when the price has none.
        vh.currencyDictionary.setTapListener {
            listener?.onCurrencyPressed(positionField, field.type, price?.currency)
        }

        //Price
        vh.priceValue.filters = arrayOf<InputFilter>(NumericInputFilter(BigDecimal(1.0E10.toString()), 2))
        vh.priceValue.setText(if (price != null) StringFormatter.formatJustPriceDividedByHundred(price.value) else "")
        vh.priceValue.isVerticalScrollBarEnabled = false
        vh.priceValue.isSingleLine = true

        // Re-enabled only after the text is set; from here every change, typed or not, goes to the
        // listener.
        vh.watcher.isActive = true
        if (field.isValueEmpty()) {
            vh.priceValue.error = field.error
        }
    }

    override fun getItemCount(): Int {
        return fields.size
    }

    /**
     * Every row uses the single layout inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return DEFAULT
    }

    inner class ViewHolderPrice internal constructor(convertView: View, listener: PriceEditorListener?) : RecyclerView.ViewHolder(convertView) {
        val priceValue: MaterialEditText
        val currencyDictionary: FullWidthFieldWidget
        val watcher: TextEditWatcher

        init {
            priceValue = convertView.findViewById(R.id.asrt_value)
            currencyDictionary = convertView.findViewById(R.id.asrt_currency)
            currencyDictionary.hideUnderline(true)
            watcher = TextEditWatcher(listener)
        }
    }

    interface PriceEditorListener {

        fun onCurrencyPressed(position: Int, fieldId: FieldId, currency: Currency?)

        fun onValueUpdated(position: Int, fieldId: FieldId?, value: String)
    }

    /**
     * One per holder; afterTextChanged forwards the full text with the current position and id
     * only while isActive is true, and the other two callbacks do nothing.
     */
    inner class TextEditWatcher(private val listener: PriceEditorListener?) : TextWatcher {
        var position: Int = 0
        var id: FieldId? = null
        var isActive = false

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            (if (isActive) listener else null)
                    ?.onValueUpdated(position, id, editable.toString())
        }
    }

    companion object {
        private val DEFAULT = 0
    }
}
