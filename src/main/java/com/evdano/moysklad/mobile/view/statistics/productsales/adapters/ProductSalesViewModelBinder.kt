/*
 * Builds and fills product sales list rows. onCreateViewHolder inflates the row layout into a
 * ProductViewHolder that keeps its four child views. onBind copies a ProductSalesViewModel's
 * title, image link and pair of values into those views and passes row clicks on to the listener.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.statistics.sales.ProductSalesViewModel
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class ProductSalesViewModelBinder : ViewHolderBinder {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sales_product_item, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int,
                        listener: RecyclerViewOnClickListener?, longClickListener: ((position: Int) -> Unit)?) {
        // Items of any other model type leave the holder untouched, so a recycled row keeps
        // whatever it showed before.
        if (item !is ProductSalesViewModel) {
            return
        }

        // Unchecked cast: a holder not made by onCreateViewHolder here throws ClassCastException.
        val productViewHolder = holder as ProductViewHolder

        productViewHolder.title.text = item.title
        productViewHolder.image.setHref(item.href, item.name)
        // The pair's second string fills the right column, and its first fills the left.
        productViewHolder.rightValue.text = item.values.second
        productViewHolder.leftValue.text = item.values.first

        productViewHolder.itemView.setOnClickListener {
            // The position captured at bind time is passed on, and a null listener makes taps do
            // nothing.
            listener?.OnItemClicked(position)
        }
    }

    inner class ProductViewHolder(convertView: View)
        : RecyclerView.ViewHolder(convertView) {
        val title: TextView = convertView.findViewById(R.id.goods_title)
        val leftValue: TextView = convertView.findViewById(R.id.valueLeft)
        val rightValue: TextView = convertView.findViewById(R.id.valueRight)
        val image: MsImageWidget = convertView.findViewById(R.id.goods_image)
    }
}
