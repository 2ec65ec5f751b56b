/*
 * Runs a revise session over a document's positions. Revise positions are built from the
 * document's generic positions and kept in the object manager of a shared holder. Callers add,
 * update and remove them from scanner input or by assortment, and change actual quantities through
 * a quantity calculator. The order of calls is startRevise, then edits, which the manager records
 * as added, updated and deleted sets, then changeDocument to write those sets back to the remote
 * document, then finishRevise. While the holder has no manager, mutators return false and getters
 * return empty lists.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.content.Context

import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper
import com.evdano.moysklad.mobile.data.managers.ReviseAssortmentsScannedManager
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder
import com.evdano.moysklad.mobile.domain.managers.ObjectManager
import com.evdano.moysklad.mobile.domain.mappers.entity.PositionFromAssortmentMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.revise.GenericPositionToReviseMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.revise.RevisePositionToGenericMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser
import com.evdano.moysklad.mobile.domain.providers.revise.provideReviseFormattedText
import com.evdano.moysklad.mobile.domain.utils.diffStatus
import com.evdano.moysklad.mobile.domain.utils.isTrackingCodesEditSupported
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

class ReviseWorkflowInteractor private constructor(
        private val context: Context,
        @Deprecated("Вынести общую часть в RemotePositionRepository")
        private val positionsInteractor: IPositionsInteractor,
        private val positionHolder: AbstractObjectManagerHolder<RevisePosition>,
        private val revisePositionQuantityCalculator: RevisePositionQuantityCalculator,
        private val clipboardHelper: ClipboardHelper,
        private val docType: EntityType,
        private val trackingCodeParser: TrackingCodeParser
) : IReviseWorkflowInteractor {

    companion object {
        /**
         * Holds the shared collaborators so that create only has to supply the document type, and
         * every interactor it builds works on the same position holder.
         */
        class Factory(
                private val context: Context,
                private val positionsInteractor: IPositionsInteractor,
                private val positionHolder: AbstractObjectManagerHolder<RevisePosition>,
                private val revisePositionQuantityCalculator: RevisePositionQuantityCalculator,
                private val clipboardHelper: ClipboardHelper,
                private val trackingCodeParser: TrackingCodeParser
        ) : IReviseWorkflowInteractor.IFactory {

            override fun create(docType: EntityType): IReviseWorkflowInteractor {
                return ReviseWorkflowInteractor(
                        context,
                        positionsInteractor,
                        positionHolder,
                        revisePositionQuantityCalculator,
                        clipboardHelper,
                        docType,
                        trackingCodeParser)
            }
        }
    }

    /**
     * Bound to the document type; it builds a generic position for an assortment that has no
     * revise position yet.
     */
    private val positionFromAssortmentMapper = PositionFromAssortmentMapper(docType)
    /**
     * This is a getter, so the holder's manager is read again on every call instead of being
     * captured at construction.
     */
    private val manager: ObjectManager<RevisePosition>? get() = positionHolder.objectManager

    override fun getScannedReviseAssortments(): List<AddedAssortment<ReviseAssortment>> {
        // Copies each scanned entry with its tracking codes taken from the codes field. When the
        // codes are barcodes rather than tracking codes, the list is empty, and a null store gives
        // an empty result.
        val res = ReviseAssortmentsScannedManager.getScannedAssortments()?.map { addedAssortment ->
            val trackingCodes = (addedAssortment.assortment.codes
                    as? ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes)?.trackingCodes
                    ?: arrayListOf()

            addedAssortment.copy(trackingCodes = trackingCodes.toMutableList())
        } ?: listOf()
        // The store is reset after it is read, so the same scans are not returned by a later call.
        ReviseAssortmentsScannedManager.reset()
        return res
    }

    override fun copyToClipboardReviseDiff(): Boolean {
        // Returns false when no revise is running or when the formatter produces no text; the
        // clipboard is written only on success.
        val current = manager?.current ?: return false
        val textDiff = provideReviseFormattedText(context, current, trackingCodeParser) ?: return false
        clipboardHelper.clip(textDiff)
        return true
    }

    override fun startRevise(list: List<GenericPosition>) {
        // Serial-tracked assortments and services never enter the revise. For example, a list of
        // three positions that includes one service gives two revise positions.
        positionHolder.create(
                list.filter { !it.assortment.haveSerial() && it.assortment.id.type != EntityType.SERVICE }
                        .map {
                            GenericPositionToReviseMapper(docType).apply(it)
                        }
        )
    }

    override fun finishRevise() {
        positionHolder.destroy()
    }

    /**
     * Each mutator delegates to the manager and returns false when there is none; findPosition
     * returns null in that case.
     */
    override fun addPosition(revisePosition: RevisePosition) = manager?.add(revisePosition) ?: false

    override fun updatePosition(revisePosition: RevisePosition) = manager?.update(revisePosition) ?: false

    override fun isContains(revisePosition: RevisePosition) = manager?.contains(revisePosition) ?: false

    override fun deletePosition(revisePosition: RevisePosition) = manager?.remove(revisePosition) ?: false

    override fun findPosition(revisePosition: RevisePosition) = manager?.find(revisePosition)

    override fun addOrUpdatePosition(revisePosition: RevisePosition) = manager?.addOrUpdate(revisePosition) ?: false

    /**
     * Writes the session's edits back to the document with documentId and updates the manager as
     * each server reply arrives.
     */
    override fun changeDocument(documentId: Id): Completable {
        val positionToReviseMapper = GenericPositionToReviseMapper(docType)
        val reviseToPositionMapper = RevisePositionToGenericMapper()
        // With no manager, the result completes at once and no remote call is made.
        val manager = manager ?: return Completable.complete()

        // positions with zero revise quantity are removed from the document
        manager.current
                .filter {
                    // signum ignores scale, so a quantity of 0.00 also counts as zero. These
                    // removals happen before the deleted set is read below, so they are included
                    // in the delete request.
                    it.reviseQuantity.signum() == 0
                }
                .forEach {
                    manager.remove(it)
                }

        // The id lists are read now, when changeDocument is called. An empty list becomes
        // Observable.empty, so no request is sent for it. Ids confirmed by the server are dropped
        // from the deleted set.
        val deleteObservable = manager.deleted.map { it.genericPosition.id }
                .takeIf { !it.isEmpty() }?.let { positionIds ->
                    positionsInteractor.deletePosition(documentId, positionIds)
                            .doOnNext {
                                manager.dropDeleted(it)
                            }
                } ?: Observable.empty()

        // Updated positions are mapped to generic positions for the request. The server's reply is
        // mapped back to revise positions and then refreshes the manager's updated set.
        val updateObservable = manager.updated.takeIf { !it.isEmpty() }?.let { updatedPositions ->
            positionsInteractor.putGenericPosition(documentId, updatedPositions.map {
                reviseToPositionMapper.apply(it)
            })
                    .map {
                        it.map {
                            positionToReviseMapper.apply(it)
                        }
                    }
                    .doOnNext {
                        manager.refreshUpdated(it)
                    }
        } ?: Observable.empty()

        // Same flow as updates, except the server reply refreshes the manager's added set.
        val addObservable = manager.added.takeIf { !it.isEmpty() }?.let { addedPositions ->
            positionsInteractor.newGenericPosition(documentId, addedPositions
                    .map {
                        reviseToPositionMapper.apply(it)
                    }).map {
                        it.map {
                            positionToReviseMapper.apply(it)
                        }
                    }
                    .doOnNext {
                        manager.refreshAdded(it)
                    }
        } ?: Observable.empty()

        // concat subscribes to each source only after the previous one completes, so deletes run
        // before updates and updates before additions. An error stops the later steps and leaves
        // their sets in the manager. The result only signals completion or error.
        return Observable.concat(deleteObservable, updateObservable, addObservable).ignoreElements()
    }

    override fun getCurrentPositions() = manager?.current ?: arrayListOf()

    override fun getAddedPositions() = manager?.added ?: arrayListOf()

    override fun getDeletedPositions() = manager?.deleted ?: arrayListOf()

    override fun getUpdatedPositions() = manager?.updated ?: arrayListOf()

    override fun hasChanges(): Boolean {
        // True when any of the three change sets in the manager is non-empty.
        return getAddedPositions().isNotEmpty() || getUpdatedPositions().isNotEmpty() || getDeletedPositions().isNotEmpty()
    }

    override fun setActualQuantity(position: RevisePosition, quantity: BigDecimal) =
            revisePositionQuantityCalculator.setQuantity(position, quantity)

    /**
     * The delta is clamped to no lower than the negated revise quantity. For example, with a
     * revise quantity of 3, a delta of -5 is passed on as -3.
     */
    override fun addActualQuantity(position: RevisePosition, quantity: BigDecimal) =
            revisePositionQuantityCalculator.addQuantity(position,
                    quantity.coerceAtLeast(position.reviseQuantity.negate()))

    /**
     * Single.fromCallable runs the calculator only on subscription and turns a thrown exception
     * into onError.
     */
    override fun addActualQuantity(trackingCodeCis: String, position: RevisePosition.MarkedRevisePosition, quantity: BigDecimal) =
            Single.fromCallable { revisePositionQuantityCalculator.addQuantity(trackingCodeCis, position, quantity) }

    override fun deleteTrackingCodePosition(trackingCis: String, position: RevisePosition.MarkedRevisePosition) =
            revisePositionQuantityCalculator.deleteTrackingCode(trackingCis, position)

    override fun setPositionReviseComplete(position: RevisePosition) =
            revisePositionQuantityCalculator.setPositionReviseComplete(position)

    override fun setActualQuantity(trackingCodeCis: ReviseTrackingCode, position: RevisePosition.MarkedRevisePosition, quantity: BigDecimal) =
        Single.fromCallable {
            val trackingCis = trackingCodeCis.trackingCis
            // A negative quantity is clamped to zero before it is set for that tracking code.
            revisePositionQuantityCalculator.setQuantity(trackingCis, position,
                    quantity.coerceAtLeast(BigDecimal.ZERO))
        }

    override fun addFromScannerAssortment(addedAssortment: AddedAssortment<ReviseAssortment>) {
        // Scanner entries are matched by generic position id against the entry's externalId,
        // whereas addAssortment matches by assortment id.
        val foundPosition = getCurrentPositions().firstOrNull {
            it.genericPosition.id == addedAssortment.assortment.externalId
        }
        when (foundPosition) {
            is RevisePosition.MarkedRevisePosition -> {
                updatePosition(withMarkedAdded(addedAssortment, foundPosition))
            }
            is RevisePosition.NotMarkedRevisePosition -> {
                // A not-marked position gets the scanned quantity added.
                updatePosition(revisePositionQuantityCalculator.addQuantity(foundPosition, addedAssortment.quantity))
            }
            null -> {
                // The mapper is called with zero, and the revise quantity is one minus the mapped
                // quantity; if the mapper returns quantity 0, the revise quantity is 1.
                val genericPosition = positionFromAssortmentMapper.apply(addedAssortment.assortment.assortment, BigDecimal.ZERO)
                val reviseQuantity = BigDecimal.ONE.subtract(genericPosition.quantity)
                val position =
                        if (addedAssortment.assortment.trackingType.isMarkingType() && addedAssortment.trackingCodes.isNotEmpty()) {
                            withMarkedAdded(
                                    addedAssortment,
                                    RevisePosition.MarkedRevisePosition(
                                            genericPosition,
                                            BigDecimal.ZERO,
                                            listOf(),
                                            reviseQuantity,
                                            diffStatus(reviseQuantity)))
                        } else {
                            RevisePosition.NotMarkedRevisePosition(
                                    genericPosition,
                                    addedAssortment.quantity,
                                    reviseQuantity,
                                    diffStatus(reviseQuantity))
                        }
                addPosition(position)
            }
        }
    }

    /**
     * Folds over the scanned tracking codes, adding one unit per CIS and passing each resulting
     * position to the next step; with two codes there are two increments. When the codes are not
     * tracking codes, the found position is returned unchanged.
     */
    private fun withMarkedAdded(addedAssortment: AddedAssortment<ReviseAssortment>, foundPosition: RevisePosition.MarkedRevisePosition) =
            (addedAssortment.assortment.codes as? ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes)?.trackingCodes
                    ?.fold(foundPosition as RevisePosition) { newPosition, item ->
                        revisePositionQuantityCalculator.addQuantity(item.cis,
                                newPosition as RevisePosition.MarkedRevisePosition, BigDecimal.ONE).position
                    } ?: foundPosition

    /**
     * Emits the new position only when one is created; a repeat adds 1 to the existing position
     * and completes empty, so callers can tell a first scan from a repeat.
     */
    override fun addAssortment(assortment: Assortment): Maybe<RevisePosition> {
        val foundPosition = getCurrentPositions().firstOrNull {
            it.genericPosition.assortment.id == assortment.id
        }
        if (foundPosition == null) {
            val genericPosition = positionFromAssortmentMapper.apply(assortment, BigDecimal.ZERO)
            val reviseQuantity = BigDecimal.ONE.subtract(genericPosition.quantity)

            // Marked only when the tracking type is a marking type and the document type supports
            // editing tracking codes; either kind starts with quantity one.
            val position = (if (!assortment.trackingType.isNotMarkingType() && docType.isTrackingCodesEditSupported()) {
                RevisePosition.MarkedRevisePosition(
                        genericPosition,
                        BigDecimal.ONE,
                        listOf(),
                        reviseQuantity,
                        diffStatus(reviseQuantity))
            } else {
                RevisePosition.NotMarkedRevisePosition(
                        genericPosition,
                        BigDecimal.ONE,
                        reviseQuantity,
                        diffStatus(reviseQuantity))
            })

            addPosition(position)
            return Maybe.just(position)
        } else {
            updatePosition(revisePositionQuantityCalculator.addQuantity(foundPosition, BigDecimal.ONE))
            return Maybe.empty()
        }
    }

    /**
     * Forwards the lifecycle to the positions interactor and returns this so the call can be
     * chained.
     */
    override fun create(): IReviseWorkflowInteractor {
        positionsInteractor.create()
        return this
    }

    override fun destroy() {
        positionsInteractor.destroy()
    }
}
