/*
 * Caches the image, title and quantity views of an inventory row, looked up once when the holder
 * is built so every bind reuses them.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import android.view.View
import android.widget.TextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class InventoryPositionViewHolder(view: View): PositionViewHolder(view) {
    var image: MsImageWidget = view.findViewById(R.id.position_list_item_iv_image)
    var title: TextView = view.findViewById(R.id.position_list_item_tv_title)
    var quantity: TextView = view.findViewById(R.id.position_list_item_quantity)
}
