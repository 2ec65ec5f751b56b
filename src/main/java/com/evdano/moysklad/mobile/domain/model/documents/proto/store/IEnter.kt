/*
 * Store document contract with overhead from IStocking and optional references to an inventory and
 * a sales return.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.store

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking

interface IEnter : IStoreDocument, IStocking{

    var inventory: IDocBase?

    var salesReturn: IDocBase?
}
