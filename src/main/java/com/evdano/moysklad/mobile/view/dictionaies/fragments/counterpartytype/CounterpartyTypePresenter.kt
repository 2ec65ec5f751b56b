/*
 * Feeds the counterparty-type selector a fixed list built in memory rather than loaded from any
 * source, then hands it to the view.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.counterpartytype

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.CounterpartyType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class CounterpartyTypePresenter : DictionaryBasePresenter<CounterpartyType>(), DictionaryProtocol.DictionaryPresenter<CounterpartyType> {

    /**
     * offset and limit are ignored. Each call clears mList and refills it with the same three
     * types (LEGAL, ENTERPRENEUR, INDIVIDUAL), so repeated calls never duplicate rows. The
     * progress bar is hidden before populateView.
     */
    override fun loadData(offset: Int, limit: Int) {
        mView.showParentProgressBar(true)
        mList.clear()
        mList.add(CounterpartyType(EntityType.LEGAL))
        mList.add(CounterpartyType(EntityType.ENTERPRENEUR))
        mList.add(CounterpartyType(EntityType.INDIVIDUAL))
        mView.showParentProgressBar(false)
        mView.populateView(mList)
    }

    override fun onSwipeRefresh() {

    }

}
