/*
 * Shows the name and thumbnail of the position being edited in the inventory editor header.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class InventoryEditPositionHeaderVH(rootView: View) {
    private var positionIcon: MsImageWidget? = rootView.findViewById(R.id.inventory_position_edit_icon)
    private var positionNameField: AppCompatTextView? = rootView.findViewById(R.id.inventory_position_edit_name)

    fun setHeader(position: DocumentPosition) {
        // A Variant takes the first image of its parent product, and any other assortment its own
        // first image. getOrNull(0) gives null on an empty list, so a position without images
        // passes a null URL.
        val imageUrl: String? = when (position.assortment) {
            is Variant -> (position.assortment as Variant).product?.images?.getOrNull(0)?.miniatureHref
            else -> position.assortment?.images?.getOrNull(0)?.miniatureHref
        }

        positionNameField?.text = position.assortment?.generateTitleString()
        // The assortment name is passed along with the URL, which may be null.
        positionIcon?.setHref(imageUrl, position.assortment?.name)
    }
}
