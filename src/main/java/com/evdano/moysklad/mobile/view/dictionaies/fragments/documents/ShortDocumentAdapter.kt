/*
 * Binds slim document records into list rows showing a counterparty or organization name, a
 * formatted sum, a titled timestamp and an optional coloured status badge. Rows of view type 0 are
 * built and filled here. Every other view type is passed to DictionaryBaseAdapter. Each row click
 * hands the holder's current adapter position to the listener supplied at construction.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documents

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.common.utils.ColorWorks
import com.evdano.moysklad.mobile.common.utils.provideItemTitleWithTime
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import com.evdano.moysklad.mobile.view.common.provideFullNames
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class ShortDocumentAdapter(context: Context, list: List<IDocSlim>, listener: RecyclerViewOnClickListener) :
    DictionaryBaseAdapter<IDocSlim>(list, listener) {

    /**
     * Built once from the context at construction, so each bind looks the label up in the map
     * instead of rebuilding it.
     */
    private val shortDocsTitles: Map<EntityType, String> = provideFullNames(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ShortDocumentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.docs_item, parent, false)
        )
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val item = mList[position]
                (holder as? ShortDocumentViewHolder)?.let {
                    // The counterparty name wins. A document with no counterparty shows the
                    // organization name, and with neither the field is blanked so a recycled row
                    // keeps no old text.
                    it.customerField.text = item.counterparty?.name ?: item.organization?.name ?: ""
                    it.sumField.text = StringFormatter.formatJustPriceDividedByHundred(item.sum)
                    // The label comes from the document id's entity type. If the id, its type or
                    // the map entry is missing, an empty label is passed to
                    // provideItemTitleWithTime.
                    it.titleField.text =
                            item.provideItemTitleWithTime(item.id?.type?.let { shortDocsTitles[it] }
                                    ?: "")
                    // Both branches set visibility explicitly because holders are recycled.
                    // Without GONE, a row reused from a document that had a state would still show
                    // the old badge.
                    if (item.state != null) {
                        it.statusField.visibility = View.VISIBLE
                        it.statusField.text = item.state?.name ?: ""

                        val colorBack = ColorWorks.getStatusBackgroundColor(item.state?.color)
                        // The text colour is derived from the computed background colour, so label
                        // and badge colour always come from the same value.
                        it.statusField.setTextColor(ColorWorks.findTextColorForBgColor(colorBack))
                        val drawable = it.statusField.background
                        // Only a GradientDrawable background is recoloured. Any other drawable
                        // keeps its own colour while the text colour still changes.
                        if (drawable is GradientDrawable) {
                            drawable.setColor(colorBack)
                        }
                    } else {
                        it.statusField.visibility = View.GONE
                    }
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that moved after binding reports where it is now.
                    it.itemView.setOnClickListener { mListener.OnItemClicked(holder.getAdapterPosition()) }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    inner class ShortDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var customerField: TextView = itemView.findViewById(R.id.document_field_customer)
        var sumField: TextView = itemView.findViewById(R.id.document_field_sum)
        var titleField: TextView = itemView.findViewById(R.id.document_field_title)
        var statusField: TextView = itemView.findViewById(R.id.document_field_status)
    }
}
