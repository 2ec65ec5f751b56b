/*
 * Store document contract listing references to the loss and entry documents linked to it.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.store

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IInventory : IStoreDocument{

    var losses: List<IDocBase>

    var enters: List<IDocBase>
}
