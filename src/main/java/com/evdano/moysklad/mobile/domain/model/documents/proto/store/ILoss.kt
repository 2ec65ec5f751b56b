/*
 * Store document contract with optional references to an inventory and a sales return.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.store

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface ILoss : IStoreDocument{

    var inventory: IDocBase?

    var salesReturn: IDocBase?
}
