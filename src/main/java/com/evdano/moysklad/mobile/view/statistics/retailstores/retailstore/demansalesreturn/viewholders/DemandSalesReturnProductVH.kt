/*
 * Looks up the five product row views once, when the holder is created, so that binding only sets
 * their values.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

/**
 * Each field is nullable because findViewById returns null if the inflated layout lacks that id.
 */
class DemandSalesReturnProductVH(view: View): RecyclerView.ViewHolder(view) {
    var image: MsImageWidget? = view.findViewById(R.id.image_retailstore_product)
    var namePrefix: TextView? = view.findViewById(R.id.text_retailstore_product_name_prefix)
    var name: TextView? = view.findViewById(R.id.text_retailstore_product_name)
    var quantityPrice: TextView? = view.findViewById(R.id.text_retailstore_product_quantity_price)
    var sum: TextView? = view.findViewById(R.id.text_retailstore_product_sum)
}
