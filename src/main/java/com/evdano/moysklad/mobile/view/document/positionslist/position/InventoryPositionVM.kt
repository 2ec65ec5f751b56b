/*
 * Holds the display data of one inventory position and builds its quantity line. The line shows
 * the counted quantity, an out-of label and the calculated quantity, then a signed correction when
 * it is nonzero. The adapter reads these fields and calls makeAmountString while binding a row.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import java.math.BigDecimal

data class InventoryPositionVM(
    val image: String?,
    val name: String?,
    val title: String?,
    val quantity: BigDecimal,
    val calculatedQuantity: BigDecimal,
    val correctionAmount: BigDecimal
) : PositionsListVM() {
    /**
     * Example: quantity 5, calculated 7 and correction -2 give formatted 5, the out-of label,
     * formatted 7, then the dot separator and formatted -2. With correction 0 the string ends
     * after 7.
     */
    fun makeAmountString(context: Context): String {
        val quantityStringBuilder = StringBuilder()
        quantityStringBuilder.append(StringFormatter.formatQuantity(quantity.toDouble()))
        quantityStringBuilder.append(context.getString(R.string.position_item_inventory_out_of))
        quantityStringBuilder.append(StringFormatter.formatQuantity(calculatedQuantity.toDouble()))

        // compareTo ignores scale, so 0.00 counts as zero, which BigDecimal.equals would not treat
        // as equal to ZERO.
        if (correctionAmount.compareTo(BigDecimal.ZERO) != 0) {
            quantityStringBuilder.append(" \u2219 ")
            // Only positive corrections get an explicit plus sign.
            if (correctionAmount.compareTo(BigDecimal.ZERO) > 0) {
                quantityStringBuilder.append("+")
            }
            quantityStringBuilder.append(StringFormatter.formatQuantity(correctionAmount.toDouble()))
        }
        return quantityStringBuilder.toString()
    }
}
