/*
 * RecyclerView adapter that shows each EntityType as a single text row. The row text is the full
 * nominative name built by DocumentHelper with the given context. Taps are reported to the
 * optional listener as the row's adapter position, and callers use that position to index the same
 * list.
 */
package com.evdano.moysklad.mobile.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class EntityTypeListAdapter(
        private val typeList: List<EntityType>,
        private val context: Context,
        private val listener: RecyclerViewOnClickListener?
) : RecyclerView.Adapter<EntityTypeListAdapter.EntityTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntityTypeViewHolder =
            EntityTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.template_viewholder, parent, false))

    override fun onBindViewHolder(holder: EntityTypeViewHolder, position: Int) {
        holder.name.text =
                DocumentHelper.provideFullNameNominative(typeList[position], context)

        // adapterPosition is read when the click happens instead of capturing position at bind
        // time, so it follows the row's current place in the list. During layout changes it can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { listener?.OnItemClicked(holder.adapterPosition) }
    }

    override fun getItemCount() = typeList.size

    inner class EntityTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.template_name)
    }

}
