/*
 * Fills the positions card with a total, a store and a positions-count text, and routes taps on
 * the count to the given PositionCardInterface.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.PositionCardInterface
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget

class InventoryPositionsVH(
        rootView: View
) {

    private var positionsCard: View? = rootView.findViewById(R.id.card_inventory_positions)
    private var positionsField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_positions)
    private var totalField: AppCompatTextView? = rootView.findViewById(R.id.field_inventory_positions_total)
    private var storeField: FullWidthFieldWidget? = rootView.findViewById(R.id.field_inventory_positions_store)

    fun setPositions(
            total: String,
            store: String?,
            positions: String?,
            onClick: PositionCardInterface
    ) {
        totalField?.text = total
        storeField?.setTextOrHide(store)
        storeField?.hideUnderline(true)
        positionsField?.text = positions
        // A listener is attached only when the text is non-null and does not start with "0": "12
        // positions" becomes clickable, while "0 positions" or null does not. A listener attached
        // by an earlier call is not removed here.
        if (positions != null && !positions.startsWith("0")) {
            positionsField?.setOnClickListener {
                onClick.onPositionsCountClick()
            }
        }
    }
}
