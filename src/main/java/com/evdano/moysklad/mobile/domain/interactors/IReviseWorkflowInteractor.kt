/*
 * Declares the stateful workflow of revising a document's positions. A revise starts from a list
 * of GenericPosition and proceeds through adding, updating and deleting RevisePosition entries and
 * changing their actual quantities. Changes are then read back as separate updated, added, deleted
 * and current lists, or copied to the clipboard as a diff. Marked positions are handled through
 * tracking codes and answer asynchronously, while plain positions return the changed position
 * directly. IFactory builds one interactor for each document EntityType.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.math.BigDecimal

interface IReviseWorkflowInteractor : IInteractor {
    /**
     * Lets callers obtain an interactor matched to the document type instead of constructing one
     * directly.
     */
    interface IFactory {
        fun create(docType: EntityType): IReviseWorkflowInteractor
    }

    fun startRevise(positions: List<GenericPosition>)
    fun findPosition(revisePosition: RevisePosition): RevisePosition?
    fun isContains(revisePosition: RevisePosition): Boolean
    /**
     * Each of these edits reports its outcome as a Boolean rather than throwing.
     */
    fun addOrUpdatePosition(revisePosition: RevisePosition): Boolean
    fun addPosition(revisePosition: RevisePosition): Boolean
    fun updatePosition(revisePosition: RevisePosition): Boolean
    fun deletePosition(revisePosition: RevisePosition): Boolean
    /**
     * Marked positions change quantity through a tracking code and answer asynchronously with a
     * Result.
     */
    fun addActualQuantity(trackingCodeCis: String, position: RevisePosition.MarkedRevisePosition, quantity: BigDecimal): Single<RevisePositionQuantityCalculator.Result>
    /**
     * Removing a tracking code returns the updated marked position synchronously. Adding or
     * setting a quantity by code instead goes through a Single.
     */
    fun deleteTrackingCodePosition(
        trackingCis: String,
        position: RevisePosition.MarkedRevisePosition
    ): RevisePosition.MarkedRevisePosition

    /**
     * Unlike addActualQuantity above, this overload identifies the code by a ReviseTrackingCode
     * object instead of a CIS string.
     */
    fun setActualQuantity(trackingCodeCis: ReviseTrackingCode, position: RevisePosition.MarkedRevisePosition, quantity: BigDecimal): Single<RevisePositionQuantityCalculator.Result>
    fun setPositionReviseComplete(position: RevisePosition): RevisePosition

    /**
     * These overloads take any RevisePosition and return the changed position immediately, with no
     * tracking code involved.
     */
    fun addActualQuantity(position: RevisePosition, quantity: BigDecimal): RevisePosition
    fun setActualQuantity(position: RevisePosition, quantity: BigDecimal): RevisePosition
    fun copyToClipboardReviseDiff(): Boolean
    /**
     * Together with the next three getters, this exposes the revise state split by kind of change.
     */
    fun getUpdatedPositions(): List<RevisePosition>
    fun getAddedPositions(): List<RevisePosition>
    fun getDeletedPositions(): List<RevisePosition>
    fun getCurrentPositions(): List<RevisePosition>
    /**
     * Pairs with getScannedReviseAssortments, which reads back the assortments added from the
     * scanner.
     */
    fun addFromScannerAssortment(addedAssortment: AddedAssortment<ReviseAssortment>)
    fun getScannedReviseAssortments(): List<AddedAssortment<ReviseAssortment>>
    /**
     * As a Maybe, this can complete without emitting any position.
     */
    fun addAssortment(assortment: Assortment): Maybe<RevisePosition>
    fun changeDocument(documentId: Id): Completable
    fun finishRevise()
    fun hasChanges(): Boolean
}
