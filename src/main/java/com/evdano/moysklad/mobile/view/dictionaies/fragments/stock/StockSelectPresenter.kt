/*
 * Supplies the stock-type list. loadData ignores offset and limit, wraps each SupportedStockType
 * value in a StockFilterEntity and appends them to mList in enum order. It then hands the whole
 * list to the view at once and clears the loading and more-data flags, so no further page is asked
 * for.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.stock

import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity
import com.evdano.moysklad.mobile.domain.providers.SupportedStockType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class StockSelectPresenter : DictionaryBasePresenter<StockFilterEntity>(), DictionaryProtocol.DictionaryPresenter<StockFilterEntity> {

    override fun loadData(offset: Int, limit: Int) {
        mView.showParentProgressBar(true)
        mIsLoading = false
        mNeedMore = false
        SupportedStockType.values().forEach { stockType ->
            mList.add(StockFilterEntity(stockType))
        }
        mView.populateView(mList)
        mView.showParentProgressBar(false)
    }


}
