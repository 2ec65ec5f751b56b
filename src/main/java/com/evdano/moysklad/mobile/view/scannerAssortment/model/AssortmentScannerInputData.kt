/*
 * Carries the settings a scanner screen starts from: the store, scope, document type, price type,
 * currency, position count, scanner mode and the assortment ids already in the document. The
 * companion builds it three ways. One derives the values from an existing document, one fills
 * fixed values for inventory, and one sets up revise mode from values the caller passes. The class
 * implements InitData so it can be handed to a screen as its initial data.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.model

import com.evdano.moysklad.mobile.domain.extensions.toScopeForDocument
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.ICounterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument
import com.evdano.moysklad.mobile.view.base.baselist.InitData

data class AssortmentScannerInputData(
        val storeId: Id?,
        val scope: String?,
        val documentType: EntityType,
        val priceType: String?,
        val currency: Currency?,
        val docPositionsCount: Int,
        val type: ScannerType,
        val assortmentsIdList: List<Id>?
) : InitData {

    /**
     * The companion functions set the mode: provideForIDocument and provideForInventory choose
     * DOCUMENT, and provideForReviseScanner chooses REVISE.
     */
    enum class ScannerType {

        DOCUMENT,
        REVISE
    }

    companion object {

        @JvmStatic
        fun provideForIDocument(iDocument: IDocument, scope: String?): AssortmentScannerInputData? {
            // A document without an id yields null, because the document type is read from the id,
            // so callers must handle a missing result.
            val id = iDocument.id ?: return null
            val currency = iDocument.currency
            val type = id.type
            // The price type is filled only when the counterparty is an ICounterparty; any other
            // counterparty, or none, leaves it null.
            val priceType = (iDocument.counterparty as? ICounterparty)?.priceType
            // Store documents and trade documents both expose a store, and any other kind of
            // document gets no store id.
            val storeId = when (iDocument) {
                is IStoreDocument -> iDocument.store?.id
                is ITradeDocument -> iDocument.store?.id
                else -> null
            }
            // Non-positionable documents give a null list and a count of 0. A document with three
            // positions gives three ids and a count of 3, one id per position with duplicates
            // kept.
            val assortmentsIdList = (iDocument as? IPositionable)?.positions?.map { it.assortment.id }
            val docPositionsCount = (iDocument as? IPositionable)?.positions?.size ?: 0

            return AssortmentScannerInputData(
                    storeId = storeId,
                    scope = scope,
                    documentType = type,
                    priceType = priceType,
                    currency = currency,
                    docPositionsCount = docPositionsCount,
                    type = ScannerType.DOCUMENT,
                    assortmentsIdList = assortmentsIdList
            )
        }

        @JvmStatic
        fun provideForInventory(storeId: Id?, docPositionsCount: Int): AssortmentScannerInputData {
            // Inventory uses the scope derived from INVENTORY and leaves price type, currency and
            // known assortments null, yet it still runs in DOCUMENT mode.
            return AssortmentScannerInputData(
                    storeId = storeId,
                    assortmentsIdList = null,
                    priceType = null,
                    currency = null,
                    scope = EntityType.INVENTORY.toScopeForDocument(),
                    docPositionsCount = docPositionsCount,
                    documentType = EntityType.INVENTORY,
                    type = ScannerType.DOCUMENT
            )
        }

        @JvmStatic
        fun provideForReviseScanner(storeId: Id?, scope: String?, entityType: EntityType,
                                    currency: Currency?, docPositionsCount: Int): AssortmentScannerInputData {
            // Revise mode takes scope, entity type and currency from the caller and leaves price
            // type and the assortment list null.
            return AssortmentScannerInputData(
                    storeId = storeId,
                    scope = scope,
                    assortmentsIdList = null,
                    priceType = null,
                    currency = currency,
                    documentType = entityType,
                    docPositionsCount = docPositionsCount,
                    type = ScannerType.REVISE
            )
        }

    }

}
