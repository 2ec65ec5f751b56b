/*
 * Lists assortment types in a dictionary picker and reports the chosen one to the listener. A row
 * tap reaches the fragment through OnItemClicked and goes to the presenter by position. Results
 * and closing go through mListener; when it is null, nothing is sent.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortmenttype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentType
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class AssortmentTypeFragment : DictionaryBaseFragment<AssortmentType>(), RecyclerViewOnClickListener {

    /**
     * Swipe refresh has no effect on this screen.
     */
    override fun onSwipeRefresh() {

    }

    override fun finishAndReturnResult(item: AssortmentType) {
        mListener?.closeSelectorWithResult(EntityType.ASSORTMENT_TYPE, item)
    }

    /**
     * The position is ignored, so this gives the same result as the one-argument overload.
     */
    override fun finishAndReturnResult(item: AssortmentType, position: Int) {
        mListener?.closeSelectorWithResult(EntityType.ASSORTMENT_TYPE, item)
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }

    /**
     * Passes only the row position on; the presenter resolves it to an item.
     */
    override fun OnItemClicked(position: Int) {
        mPresenter.onItemListClick(position)
    }

    inner class AssortmentTypeAdapter(list: List<AssortmentType>, listener: RecyclerViewOnClickListener) :
            DictionaryBaseAdapter<AssortmentType>(list, listener) {

        init {

            setEmptyMessage("Нет доступных типов")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var res: RecyclerView.ViewHolder? = null

            // Only view type 0 gets the dictionary row layout; any other type falls back to the
            // base adapter's holder.
            when (viewType) {
                0 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.dictionary_base_item, parent, false)
                    res = DictionaryItem(view)
                }
            }
            return res ?: super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The base bind runs first, then type 0 rows are filled here; other types are left to
            // the base adapter.
            super.onBindViewHolder(holder, position)

            when (holder.itemViewType) {
                0 -> {
                    val item = holder as DictionaryItem

                    val assortmentType = mList[position]
                    // Shows the enum constant name, such as PRODUCT, not a translated label.
                    item.title.text = assortmentType.entityType.name

                    holder.itemView.setOnClickListener {
                        // Reads adapterPosition when the click happens rather than the bound
                        // position, so the index follows rows that moved after binding. It is
                        // RecyclerView.NO_POSITION (-1) for a row being removed.
                        mListener?.OnItemClicked(item.adapterPosition)
                    }
                }
            }
        }
    }
}
