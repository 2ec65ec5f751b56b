/*
 * Merges scanned assortments into a document's positions. getPositionsForAdding first collapses
 * the added assortments into one position per assortment id through getPositionsFromAssortments.
 * It then looks each one up in the document's current positions. A match has its quantity and
 * tracking codes summed in place and is reported through the callback, while the rest are returned
 * for the caller to append. The document's entity type decides both which position list is read
 * and which mapper options are used.
 */
@file:JvmName("DocUtils")

package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.domain.mappers.entity.PositionFromAssortmentMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.ICounterparty
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ICustomerOrder
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceOut
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

/**@return List of positions for adding to document by checking contains doc.positions and new list of assortment*/
fun getPositionsForAdding(document: IDocument, addedAssortments: List<AddedAssortment<Assortment>>,
                          onContainedPositionChange: (position: GenericPosition) -> Unit): List<GenericPosition> {

    // These are already merged by assortment id, so each assortment arrives here as a single
    // position.
    val newPositions = getPositionsFromAssortments(addedAssortments, document)
    var resultPositions: MutableList<GenericPosition> = mutableListOf()
    val containedPositions = getPositionsFromDocument(document)

    // When the document has no positions, or its type is missing, every new position is returned
    // unchanged.
    if (!containedPositions.isNullOrEmpty()) {
        newPositions.forEach { newPos ->
            var isContainsPos = false

            for (containedPos in containedPositions) {
                if (isAssortmentsEqual(newPos.assortment, containedPos.assortment)) {
                    isContainsPos = true
                    // Example: the document holds 2 of an item and 3 more are scanned; the
                    // contained position becomes 5 and the new position is left out of the result.
                    containedPos.quantity = newPos.quantity.plus(containedPos.quantity)
                    containedPos.trackingCodes = containedPos.trackingCodes.plus(newPos.trackingCodes)
                    onContainedPositionChange(containedPos)
                    // Only the first contained position with the same assortment is updated.
                    break
                }
            }
            if (!isContainsPos) resultPositions.add(newPos)
        }
    } else resultPositions = newPositions.toMutableList()

    return resultPositions
}

/**
 * Builds one position per distinct assortment id, in first-seen order, summing the quantities and
 * tracking codes of repeated scans.
 */
private fun getPositionsFromAssortments(addedAssortments: List<AddedAssortment<Assortment>>, document: IDocument): List<GenericPosition> {
    val newPositions: MutableList<GenericPosition> = ArrayList()

    addedAssortments.forEach { addedAssortment ->
        val sameAssortment = newPositions.firstOrNull {
            isAssortmentsIdEqual(addedAssortment.assortment, it.assortment)
        }

        if (sameAssortment != null) {
            sameAssortment.quantity = sameAssortment.quantity.plus(addedAssortment.quantity)
            sameAssortment.trackingCodes = sameAssortment.trackingCodes.plus(addedAssortment.trackingCodes)
        } else {
            // A document whose id has no type skips the assortment, so no position is produced for
            // it.
            when (document.id?.type ?: return@forEach) {
                // Store documents pass only the type and the document currency to the mapper.
                EntityType.LOSS, EntityType.ENTER, EntityType.MOVE ->
                    PositionFromAssortmentMapper(document.id?.type ?: return@forEach,
                            docCurrency = document.currency)
                    .apply(addedAssortment.assortment, addedAssortment.quantity)
                // For purchase orders, isInTransit is passed too, and no price type is passed.
                EntityType.PURCHASE_ORDER -> (document as? ITradeDocument)?.let { doc ->
                    PositionFromAssortmentMapper(document.id?.type ?: return@forEach,
                            isReserved = doc.isReserved(),
                            isInTransit = doc.isInTransit(),
                            docCurrency = doc.currency)
                    .apply(addedAssortment.assortment, addedAssortment.quantity)
                }
                else -> (document as? ITradeDocument)?.let {
                    // Only customer orders, demands and invoices out take the counterparty's price
                    // type; other trade documents, and any without a counterparty, pass null.
                    val counterpartyPriceType = if (it.counterparty == null || (document !is ICustomerOrder &&
                            document !is IDemand &&
                            !(document is IInvoiceOut))) {
                        null
                    } else (it.counterparty as ICounterparty).priceType

                    PositionFromAssortmentMapper(document.id?.type ?: return@forEach,
                            isReserved = it.isReserved(),
                            docCurrency = it.currency,
                            priceType = counterpartyPriceType)
                    .apply(addedAssortment.assortment, addedAssortment.quantity)
                }
            }?.let { generatedPositionFromAssortment ->
                generatedPositionFromAssortment.trackingCodes = generatedPositionFromAssortment.trackingCodes.plus(addedAssortment.trackingCodes)
                // Reached only when the when produced a position; a document that fails the
                // ITradeDocument cast yields null and adds nothing.
                newPositions.add(generatedPositionFromAssortment) }
        }
    }

    return newPositions
}

fun getPositionIndex(document: IDocument, position: GenericPosition): Int = getIndexForPosition(document, position)

/**
 * Returns -1 when no position has the same id; the !! throws if the document's positions cannot be
 * read.
 */
private fun getIndexForPosition(document: IDocument, position: GenericPosition): Int =
        getPositionsFromDocument(document)!!.indexOfFirst { it.id == position.id }

fun isAssortmentsEqual(firstAssortment: Assortment, secondAssortment: Assortment) =
        isAssortmentsIdEqual(firstAssortment, secondAssortment)

/**
 * Ids are compared through toString, so matching depends on Id's string form rather than on its
 * equals.
 */
private fun isAssortmentsIdEqual(firstAssortment: Assortment, secondAssortment: Assortment) =
        firstAssortment.id.toString() == secondAssortment.id.toString()

private fun getPositionsFromDocument(document: IDocument): List<GenericPosition>? {
    // Store types read IStoreDocument positions and all other types read ITradeDocument positions;
    // a missing type or a failed cast gives null.
    return when (document.id?.type ?: return null) {
        EntityType.LOSS, EntityType.ENTER, EntityType.MOVE -> {
            (document as? IStoreDocument)?.positions
        }
        else -> {
            (document as? ITradeDocument)?.positions
        }
    }
}
