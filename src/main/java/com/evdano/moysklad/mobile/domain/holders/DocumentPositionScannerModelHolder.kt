/*
 * Per-instance holder whose ObjectManager wraps AddedAssortment items with
 * creteDocumentPositionScannerModelProvider. Because it is a class rather than an object, each
 * owner keeps separate state.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.managers.creteDocumentPositionScannerModelProvider
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

class DocumentPositionScannerModelHolder : AbstractObjectManagerHolder<AddedAssortment<Assortment>>() {
    override fun createWrapperProvider() = creteDocumentPositionScannerModelProvider()
}
