/*
 * Supplies a fixed list of assortment types to the dictionary view: product, variant, bundle and
 * service.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortmenttype

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class AssortmentTypePresenter : DictionaryBasePresenter<AssortmentType>(), DictionaryProtocol.DictionaryPresenter<AssortmentType> {

    /**
     * offset and limit are ignored; the four types are appended to mList in this order, and the
     * whole list goes to the view.
     */
    override fun loadData(offset: Int, limit: Int) {
        mList.add(AssortmentType(EntityType.PRODUCT))
        mList.add(AssortmentType(EntityType.VARIANT))
        mList.add(AssortmentType(EntityType.BUNDLE))
        mList.add(AssortmentType(EntityType.SERVICE))
        mView.populateView(mList)
    }
}
