/*
 * Creates RecyclerView holders and binds a BaseListViewModel item into them, with an optional
 * click listener and an optional long-click callback receiving an Int.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

interface ViewHolderBinder {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?, longClickListener: ((Int) -> (Unit))? = null)
}
