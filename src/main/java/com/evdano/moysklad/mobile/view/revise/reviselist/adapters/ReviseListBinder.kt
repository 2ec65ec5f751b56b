/*
 * Fills and creates rows for the revise list RecyclerView. onCreateViewHolder inflates the layout
 * and caches its child views in ReviseItemVH. onBind then copies one ReviseItemVM's fields into
 * those views and wires the row click. Every optional element is set visible or gone on each bind,
 * because recycled holders keep whatever state an earlier item left.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.revise.reviselist.viewmodel.ReviseItemVM
import com.evdano.moysklad.mobile.view.utils.setGone
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class ReviseListBinder : ViewHolderBinder {

    override fun onBind(
            holder: RecyclerView.ViewHolder,
            item: BaseListViewModel,
            position: Int,
            listener: RecyclerViewOnClickListener?,
            longClickListener: ((Int) -> Unit)?) {
        // Items of any other view-model type are skipped, so the row gets neither content nor a
        // click listener.
        item as? ReviseItemVM ?: return

        val context = holder.itemView.context

        (holder as? ReviseItemVH)?.let {
            it.reviseImageIW.setHref(item.imageRef, item.name)
            it.reviseTitleTV.text = item.title
            it.reviseTitleTV.contentDescription = item.title
            it.reviseQuantityTV.text = item.reviseInfo
            // statusColor is a color resource id, so it is resolved through the row's context
            // before use.
            it.reviseQuantityTV.setTextColor(ContextCompat.getColor(context, item.statusColor))
            it.reviseQuantityTV.contentDescription = item.reviseInfo
            // The status chip is shown only when both label and background are present. The mapper
            // gives SHORTAGE neither, so shortage rows have no chip.
            if (item.statusText != null && item.statusBackground != null) {
                it.reviseStatusTV.visibility = View.VISIBLE
                it.reviseStatusTV.text = item.statusText
                it.reviseStatusTV.setBackgroundResource(item.statusBackground!!)
                it.reviseStatusTV.contentDescription = item.statusText
            } else {
                // Hiding it explicitly matters because a recycled holder could still show the chip
                // from a previous item.
                it.reviseStatusTV.visibility = View.GONE
            }
            // The pack name is shown when present and hidden otherwise, for the same recycling
            // reason.
            item.pack?.let {packName ->
                it.revisePackTV.text = packName
                it.revisePackTV.contentDescription = packName
                it.revisePackTV.visibility = View.VISIBLE
            } ?: let { _ ->
                it.revisePackTV.visibility = View.GONE
            }
            // The marker view's visibility follows isMarked.
            it.markedIV.setGone(!item.isMarked)
        }

        // The listener is replaced on each bind, so the captured position always matches the item
        // now in this holder. With a null listener, clicks do nothing.
        holder.itemView.setOnClickListener { listener?.OnItemClicked(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ReviseItemVH(LayoutInflater.from(parent.context).inflate(R.layout.revise_list_item, parent, false))
    }

    /**
     * Looks up the child views once per holder, so binding avoids repeated findViewById calls.
     */
    class ReviseItemVH(val view: View) : RecyclerView.ViewHolder(view) {
        val reviseImageIW: MsImageWidget = view.findViewById(R.id.revise_list_item_image)
        val reviseTitleTV: TextView = view.findViewById(R.id.revise_list_item_title)
        val reviseQuantityTV: TextView = view.findViewById(R.id.revise_list_item_quantity)
        val reviseStatusTV: TextView = view.findViewById(R.id.revise_list_item_status)
        val revisePackTV: TextView = view.findViewById(R.id.revise_list_item_pack)
        val markedIV: View = view.findViewById(R.id.marked_item_img)
    }
}
