/*
 * Common contract for store documents that have a store and product positions, with queries each
 * implementation answers about stock presence, serial tracking and the product ids involved.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.store

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable

interface IStoreDocument : IDocument, IPositionable{

    /**
     * Nullable, so callers must handle a document that has no store set.
     */
    var store: Store?

    fun isStockPresent(productId: Id): Boolean

    fun withSerialTrackable(): Boolean

    fun generateProductList(): List<Id>
}
