/*
 * Binds sorting options into RecyclerView rows: onCreateViewHolder inflates a row with a title and
 * a check icon, and onBind fills it from a SortingItemVM, shows the icon only for the selected
 * option and reports a tap by its bound position to the list's click listener.
 */
package com.evdano.moysklad.mobile.view.filter.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.filter.viewmodel.SortingItemVM

class SortingListBinder() : ViewHolderBinder {
    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?,
                        longClickListener: ((Int) -> Unit)?) {
        // Items of any other view-model type, and holders of any other type, are left unbound.
        val vm = item as? SortingItemVM ?: return
        (holder as? SortingItemVH)?.run {
            title.text = vm.title
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // keep the same layout.
            checkIcon.visibility = if (vm.isSelected) View.VISIBLE else View.INVISIBLE
            checkIcon.contentDescription = "sorting_icon_" + title.text
            itemView.setOnClickListener { listener?.OnItemClicked(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_settings_item, parent, false)
        return SortingItemVH(view)
    }

    class SortingItemVH(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var title: TextView = convertView.findViewById(R.id.filter_select_title)
        var checkIcon: ImageView = convertView.findViewById(R.id.filter_select_icon)
    }
}
