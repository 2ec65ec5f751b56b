/*
 * Lets the user pick one stock filter from a fixed list of stock types. The presenter is built in
 * onCreate and the adapter in onCreateView, and the presenter is subscribed only after that. Taps
 * on list rows and on the default value go to the presenter, which answers through
 * finishAndReturnResult or finishDictionary. Both of those hand the result to mListener, tagged
 * with EntityType.STOCK_MODE.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment

class StockSelectFragment : DictionaryBaseFragment<StockFilterEntity>(), DefaultValueDictionaryOnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(stockFilterEntity: StockFilterEntity?): StockSelectFragment {
            return StockSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("entity", stockFilterEntity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, before any view exists, so it is already in place when
        // onCreateView calls subscribe.
        mPresenter = StockSelectPresenter().apply {
            onCreateChain(this@StockSelectFragment).withContext(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter starts with an empty list and is told which entity is currently selected.
        // Its progress bar stays off because the presenter builds the whole list locally in one
        // step instead of paging it.
        mAdapter = StockTypeAdapter(ArrayList(), this@StockSelectFragment)
        (mAdapter as StockTypeAdapter).setSelected(mEntity)
        (mAdapter as StockTypeAdapter).setShowProgressBar(false)
        mRecyclerView.adapter = mAdapter
        // Pull-to-refresh is switched off, which matches the empty onSwipeRefresh below.
        mSwipe.isEnabled = false

        // Subscribing comes last, once the adapter is already attached to the RecyclerView.
        mPresenter.subscribe()
        return view
    }

    override fun fillChosenItem(chosenItemView: View?) {
        val titleView = chosenItemView?.findViewById<View>(R.id.title) as TextView
        // Shows the full name of the currently selected stock type; a null mEntity or stockType
        // leaves the title empty.
        titleView.text = mEntity?.stockType?.fullName
    }

    override fun onSwipeRefresh() {
        // nothing
    }

    /**
     * The position is not used, so both overloads close the selector with the same entity and the
     * same STOCK_MODE tag.
     */
    override fun finishAndReturnResult(stockFilterEntity: StockFilterEntity, position: Int) {
        mListener?.closeSelectorWithResult(EntityType.STOCK_MODE, stockFilterEntity)
    }

    override fun finishAndReturnResult(stockFilterEntity: StockFilterEntity) {
        mListener?.closeSelectorWithResult(EntityType.STOCK_MODE, stockFilterEntity)
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }

    override fun onDefaultValueClicked() {
        mPresenter.onDefaultValueSelected()
    }

    override fun OnItemClicked(position: Int) {
        mPresenter.onItemListClick(position)
    }
}
