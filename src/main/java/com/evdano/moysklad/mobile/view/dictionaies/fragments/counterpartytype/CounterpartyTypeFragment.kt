/*
 * Shows a selectable list of counterparty types and returns the chosen one to the host. onCreate
 * builds CounterpartyTypePresenter, and onCreateView attaches an initially empty inner adapter
 * before subscribing that presenter. A row tap goes from the adapter to OnItemClicked and on to
 * the presenter's onItemListClick. The presenter answers through finishAndReturnResult or
 * finishDictionary, which close the selector through mListener.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.counterpartytype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.CounterpartyType
import com.evdano.moysklad.mobile.domain.providers.SupportedCounterpartyTypes
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener

class CounterpartyTypeFragment : DictionaryBaseFragment<CounterpartyType>(), RecyclerViewOnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before onCreateView, which dereferences mPresenter with !!.
        mPresenter = CounterpartyTypePresenter()
        mPresenter!!.onCreateChain(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter starts with an empty list and uses this fragment as its click listener. It
        // is attached to mRecyclerView before the presenter is subscribed.
        mAdapter = CounterpartyTypeAdapter(emptyList(), this)
        mRecyclerView.adapter = mAdapter

        mPresenter!!.subscribe(context)
        return view
    }

    override fun onSwipeRefresh() {
        mPresenter!!.onSwipeRefresh()
    }

    override fun finishAndReturnResult(counterpartyType: CounterpartyType, position: Int) {
        // The position is not used, and both overloads report the type under
        // EntityType.COUNTERPARTY_TYPE. If mListener is null, no result is delivered.
        mListener?.closeSelectorWithResult(EntityType.COUNTERPARTY_TYPE, counterpartyType)
    }

    override fun finishAndReturnResult(counterpartyType: CounterpartyType) {
        mListener?.closeSelectorWithResult(EntityType.COUNTERPARTY_TYPE, counterpartyType)
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }

    override fun OnItemClicked(position: Int) {
        mPresenter!!.onItemListClick(position)
    }

    inner class CounterpartyTypeAdapter(list: List<CounterpartyType>, listener: RecyclerViewOnClickListener) : DictionaryBaseAdapter<CounterpartyType>(list, listener) {

        init {
            // Passes the base adapter the message for a list with no types.
            setEmptyMessage("Нет доступных типов")
        }

        /**
         * View type 0 gets a dictionary_base_item row wrapped in DictionaryItem, and every other
         * view type is left to the base adapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder? = null
            if (viewType == 0) {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.dictionary_base_item, parent, false)
                holder = DictionaryItem(view)
            }
            return holder ?: super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The base binding runs for every row, and only type-0 rows are then filled here.
            super.onBindViewHolder(holder, position)

            val itemViewType = holder.itemViewType

            if (itemViewType == 0) {
                val itemHolder = holder as DictionaryItem

                val item = mList[position]

                // The title is the full name that SupportedCounterpartyTypes gives for the item's
                // entityType, not a field stored on the item.
                itemHolder.title.text = SupportedCounterpartyTypes.getFullNameForType(item.entityType)

                // adapterPosition is read at click time, so the reported index follows the row
                // even if items moved after binding.
                holder.itemView.setOnClickListener { mListener?.OnItemClicked(itemHolder.adapterPosition) }
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }
}
