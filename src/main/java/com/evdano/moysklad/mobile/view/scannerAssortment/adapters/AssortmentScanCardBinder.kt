/*
 * Inflates and fills RecyclerView rows for scanned assortment cards. onCreateViewHolder inflates
 * the row layout into an AssortmentScanCardVH, which finds its image and two text views once;
 * onBind then copies an AssortmentScanCardVM's image, title and text into them and wires the row
 * click.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.scannerAssortment.viewmodel.AssortmentScanCardVM
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class AssortmentScanCardBinder : ViewHolderBinder {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.scan_card_assortment_item, parent, false)
        return AssortmentScanCardVH(view)
    }

    /**
     * Any other item or holder type is ignored, so the row keeps whatever it showed before.
     */
    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: BaseListViewModel,
        position: Int,
        listener: RecyclerViewOnClickListener?,
        longClickListener: ((position: Int) -> Unit)?
    ) {
        (item as? AssortmentScanCardVM)?.let { asVM ->
            (holder as? AssortmentScanCardVH)?.let { asVH ->
                asVH.image?.setHref(asVM.image, asVM.title)
                asVH.title?.text = asVM.title
                // The price view shows the model's text field, and both texts also serve as
                // accessibility descriptions.
                asVH.price?.text = asVM.text
                asVH.title?.contentDescription = asVM.title
                asVH.price?.contentDescription = asVM.text
                // The listener receives the position given to this bind; with a null listener the
                // click does nothing.
                asVH.view.setOnClickListener { listener?.OnItemClicked(position) }
            }
        }
    }

    class AssortmentScanCardVH(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are nullable, so binding skips any view that findViewById does not return.
         */
        val image: MsImageWidget? = view.findViewById(R.id.scan_card_assortment_image)
        val title: TextView? = view.findViewById(R.id.scan_card_assortment_title)
        val price: TextView? = view.findViewById(R.id.scan_card_assortment_price)
    }

}
