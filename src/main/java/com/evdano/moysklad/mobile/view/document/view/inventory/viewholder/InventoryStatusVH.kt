/*
 * Fills the status card with a document state, number and date, and applies each value only when
 * it is non-null.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.utils.ColorWorks
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget

class InventoryStatusVH(
        rootView: View
) {

    private var statusCard: View? = rootView.findViewById(R.id.card_inventory_status)
    private var statusField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_status)
    private var numberField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_number)
    private var dateField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_date)

    fun setStatus(
            state: State?,
            number: String?,
            date: String?
    ) {
        // A non-null state shows its name on the background that
        // ColorWorks.getStatusBackgroundColor returns for state.color. A null state sets the label
        // to GONE, and nothing in this class makes it visible again.
        if (state != null) {
            statusField?.text = state.name
            statusField?.setBackgroundColor(ColorWorks.getStatusBackgroundColor(state.color))
        } else statusField?.visibility = View.GONE
        // A null number or date leaves that widget untouched, so text from an earlier call stays;
        // hideUnderline runs only when a date is given.
        if (number != null) {
            numberField?.setText(number)
        }
        if (date != null) {
            dateField?.setText(date)
            dateField?.hideUnderline(true)
        }
    }
}
