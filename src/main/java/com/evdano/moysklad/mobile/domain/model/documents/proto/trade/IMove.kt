/*
 * Store document contract with overhead that adds a second, nullable target store, a mutable list
 * of stocks for it and an optional internal order link.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument

interface IMove : IStoreDocument, IStocking{

    var targetStore: Store?

    var targetStocks: MutableList<Stock>

    var internalOrder: IDocBase?
}
