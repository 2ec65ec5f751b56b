/*
 * Fills the correction block of an inventory position editor from a count difference, a sum and a
 * unit name. The sign of the count picks the title, one text color shared by both fields, and
 * whether a "+" is put before each value. Each value is paired with its unit or currency as hint
 * and content description. When the context is null, setCorrection changes nothing.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget

import java.math.BigDecimal

/**
 * The context may be null, and every step of setCorrection runs inside a let on it.
 */
class InventoryEditPositionCorrectionVH(rootView: View, val context: Context?) {
    var correctionTitle: AppCompatTextView? = rootView.findViewById(R.id.inventory_position_edit_correction_title)
    var correctionCountField: FullWidthFieldWidget? = rootView.findViewById<FullWidthFieldWidget>(R.id.inventory_position_edit_correction_count)?.apply { hideUnderline(true) }
    var correctionSumField: FullWidthFieldWidget? = rootView.findViewById<FullWidthFieldWidget>(R.id.inventory_position_edit_correction_sum)?.apply { hideUnderline(true) }

    fun setCorrection(count: BigDecimal, sum: BigDecimal, uom: String?) {
        context?.let {
            // BigDecimal.compareTo yields -1, 0 or 1, so the color follows the sign alone: for
            // example a count of -2 gives stock_red, 0 gives green and 5 gives orange.
            val color: Int =
                when (count.compareTo(BigDecimal.ZERO)) {
                    -1 -> ContextCompat.getColor(it, R.color.stock_red)
                    0 -> ContextCompat.getColor(it, R.color.green)
                    1 -> ContextCompat.getColor(it, R.color.orange)
                    else -> ContextCompat.getColor(it, R.color.white)
                }

            val title =
                if (count > BigDecimal.ZERO)
                    it.getString(R.string.doc_edit_surplus)
                else if (count.compareTo(BigDecimal.ZERO) == 0)
                    it.getString(R.string.doc_edit_diff)
                else
                    it.getString(R.string.doc_edit_deficit)

            correctionTitle?.text = title
            correctionTitle?.contentDescription = title
            var correctionQuantity = StringFormatter.formatQuantity(count.toDouble())
            // A null uom falls back to the default unit string; an empty one is kept as it is.
            val correctionUom = uom ?: it.getString(R.string.doc_edit_stock_uom_default)
            // A "+" is put before the formatter's output only for a positive count; zero and
            // negative counts keep the formatted text unchanged.
            correctionQuantity = if (count > BigDecimal.ZERO) {
                "+$correctionQuantity"
            } else {
                correctionQuantity
            }
            correctionCountField?.setHint(correctionUom)
            correctionCountField?.setTextColor(color)
            correctionCountField?.setText(correctionQuantity)
            correctionCountField?.contentDescription = correctionQuantity + " " + correctionUom

            // The currency label is the name of the current user's default currency, or a string
            // resource when there is none.
            val currencyCode = CurrentUser.getDefaultCurrency()?.name ?: it.getString(R.string.doc_edit_stock_currency_default)

            var correctionSum = StringFormatter.formatJustPriceDividedByHundred(sum)
            // The "+" on the sum depends on the count's sign, not on the sum's, so the sum gets
            // the same sign marker and color as the count.
            correctionSum = if (count > BigDecimal.ZERO) {
                "+$correctionSum"
            } else {
                correctionSum
            }
            correctionSumField?.setHint(currencyCode)
            correctionSumField?.setTextColor(color)
            correctionSumField?.setText(correctionSum)
            correctionSumField?.contentDescription = correctionSum + " " + currencyCode
        }
    }
}
