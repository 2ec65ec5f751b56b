/*
 * Checks a scanned string and the assortment found for it before it is added to a document or a
 * revise. processNewScannedString parses the code and, for tracking codes, checks the GTIN and
 * looks for duplicates. validateAssortmentList narrows a lookup result to one assortment and
 * passes it to validateSingleAssortment, which checks the position limit and then builds the
 * bundle to add. ValidationType decides whether the DOCUMENT pair or the REVISE pair of holder and
 * scanned manager is read. Each public method wraps its work in Single.fromCallable, so the checks
 * run on subscription and each failure reaches the subscriber as an error.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager
import com.evdano.moysklad.mobile.domain.exceptions.AssortmentListFoundException
import com.evdano.moysklad.mobile.domain.exceptions.AssortmentNotFoundException
import com.evdano.moysklad.mobile.domain.exceptions.BarcodeScannedForMarkingPosition
import com.evdano.moysklad.mobile.domain.exceptions.CannotAddException
import com.evdano.moysklad.mobile.domain.exceptions.GtinFormatException
import com.evdano.moysklad.mobile.domain.exceptions.MaxPositionCountException
import com.evdano.moysklad.mobile.domain.exceptions.NonMarkingAssortmentByTrackingCodeException
import com.evdano.moysklad.mobile.domain.exceptions.ScannedSameCodeException
import com.evdano.moysklad.mobile.domain.exceptions.TrackingCodeDuplicateException
import com.evdano.moysklad.mobile.domain.exceptions.UnknownCodeFormatException
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder
import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Code128
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean13
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean8
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Gtin
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Upc
import com.evdano.moysklad.mobile.domain.parsers.BarcodeParser
import com.evdano.moysklad.mobile.domain.utils.checkAssortmentContains
import com.evdano.moysklad.mobile.domain.utils.getErrorMaxPositionCountOrNull
import com.evdano.moysklad.mobile.domain.utils.isTrackingCodesEditSupported
import com.evdano.moysklad.mobile.domain.utils.validateAssortmentForDocument
import com.evdano.moysklad.mobile.domain.utils.validateGtin

import io.reactivex.Single

import java.math.BigDecimal

/**
 * Keeps no state of its own and reads the current positions from two sources per mode on every
 * call: the holder's objectManager?.current list and the scanned manager's
 * getScannedAssortments(). Either source may be null, and a null source counts as empty.
 */
class AssortmentValidationInteractor(
    private val documentPositionScannerHolder: AbstractObjectManagerHolder<AddedAssortment<Assortment>>,
    private val documentScannedPositionManager: IAssortmentScannedManager<Assortment>,
    private val revisePositionScannerHolder: AbstractObjectManagerHolder<RevisePosition>,
    private val reviseScannedPositionManager: IAssortmentScannedManager<ReviseAssortment>
) : BaseInteractor(), IAssortmentValidationInteractor {

    override fun processNewScannedString(
        validationType: IAssortmentValidationInteractor.ValidationType,
        code: String,
        documentType: EntityType,
        currentBarcode: ScannedBarcode?
    ): Single<ScannedBarcode> = Single.fromCallable {
        // A string the parser cannot recognise fails with UnknownCodeFormatException, which
        // carries the raw input.
        val barcode = BarcodeParser().parseString(code)
            ?: throw UnknownCodeFormatException(code)

        // Uses ScannedBarcode equality, so scanning the code held in currentBarcode again is
        // rejected. A null currentBarcode never matches, because barcode is not null at this
        // point.
        if (barcode == currentBarcode)
            throw ScannedSameCodeException()

        // Plain barcodes pass through unchanged. Only a PartialTrackingCode gets the extra checks.
        when (barcode) {
            is Ean8, is Ean13, is Upc, is Gtin, is Code128 -> { }
            is PartialTrackingCode -> checkTrackingCode(validationType, barcode, documentType)
        }

        barcode
    }

    private fun checkTrackingCode(
        validationType: IAssortmentValidationInteractor.ValidationType,
        trackingCode: PartialTrackingCode,
        documentType: EntityType
    ) {
        // The GTIN is optional. Without one, the format check is skipped, and so is the duplicate
        // search below, because that search also needs gtin != null.
        val gtin = trackingCode.gtin
        if (gtin != null && !validateGtin(gtin))
            throw GtinFormatException(trackingCode)

        // если нельзя добавлять/хранить коды в документе из спс честного знака
        if (documentType.isTrackingCodesEditSupported().not()) {
            // When the document type does not store tracking codes, a duplicate cannot clash with
            // anything, so the GTIN check is the only one that runs.
            return
        }

        // Duplicates are checked only in DOCUMENT mode, and revise scans are never checked. Each
        // stored code's cis is compared with the scan's shortFormat(). The holder's current
        // positions are searched first, and the scanned manager is searched only when the holder
        // has no match or no list. The matching position's assortment is carried in
        // TrackingCodeDuplicateException.
        if (validationType == IAssortmentValidationInteractor.ValidationType.DOCUMENT && gtin != null) {
            (documentPositionScannerHolder.objectManager?.current?.find { position ->
                position.trackingCodes.any { it.cis == trackingCode.shortFormat() }
            } ?: documentScannedPositionManager.getScannedAssortments()?.find { position ->
                position.trackingCodes.any { it.cis == trackingCode.shortFormat() }
            })?.assortment?.also { throw TrackingCodeDuplicateException(trackingCode, it) }
        }
    }

    /**
     * Needs exactly one match. An empty list fails with AssortmentNotFoundException. A list of,
     * for example, three assortments fails with AssortmentListFoundException, which carries all
     * three together with currentOffset and the scanned barcode so the caller can handle the
     * choice. The positionExternalId stays null because the assortment comes from a lookup, not
     * from an existing position.
     */
    override fun validateAssortmentList(
        validationType: IAssortmentValidationInteractor.ValidationType,
        assortments: List<Assortment>,
        documentType: EntityType,
        currentOffset: Int,
        scannedBarcode: ScannedBarcode
    ): Single<SingleAssortmentBundle> = Single.fromCallable {
        when {
            assortments.isEmpty() -> throw AssortmentNotFoundException(scannedBarcode)
            assortments.size > 1 -> throw AssortmentListFoundException(assortments, currentOffset, scannedBarcode)
            else -> assortments.first()
        }
    }.flatMap {
        // This call leaves out acceptMarkingWithBarcode and unrevisableDocumentPositionCount, so
        // their default values apply.
        validateSingleAssortment(
            validationType,
            AssortmentWithPositionId(it, null),
            documentType,
            scannedBarcode
        )
    }

    /**
     * Checks the position limit before building the bundle. When both fail,
     * MaxPositionCountException is raised instead of CannotAddException or the marking errors.
     */
    override fun validateSingleAssortment(
        validationType: IAssortmentValidationInteractor.ValidationType,
        selectedAssortment: AssortmentWithPositionId,
        documentType: EntityType,
        scannedBarcode: ScannedBarcode,
        acceptMarkingWithBarcode: Boolean,
        unrevisableDocumentPositionCount: Int
    ): Single<SingleAssortmentBundle> = Single.fromCallable {
        checkPositionsCount(
            validationType,
            selectedAssortment.assortment,
            documentType,
            unrevisableDocumentPositionCount
        )
        provideSingleAssortmentBundle(
            validationType,
            selectedAssortment.assortment,
            documentType,
            scannedBarcode,
            selectedAssortment.positionExternalId,
            acceptMarkingWithBarcode
        )
    }

    /**
     * Applies the limit only to an assortment that is not yet in the initial or scanned positions.
     * Adding more of an assortment already present never counts as a new position.
     */
    private fun checkPositionsCount(
        validationType: IAssortmentValidationInteractor.ValidationType,
        selectedAssortment: Assortment,
        documentType: EntityType,
        unrevisableDocumentPositionCount: Int
    ) {
        // getInitialPositions and getScannedPositions rebuild their lists on every call, so each
        // list is built twice here when the assortment is new.
        if (checkAssortmentContains(selectedAssortment,
                getInitialPositions(validationType),
                getScannedPositions(validationType)
            )
            .not()
        )
            // The helper returns the exceeded maximum or null. Only a non-null value turns into
            // MaxPositionCountException.
            getErrorMaxPositionCountOrNull(
                documentType = documentType,
                initialPositions = getInitialPositions(validationType),
                scannedPosition = getScannedPositions(validationType),
                notProvidedDocumentPositionCount = when(validationType) {
                    // Revise positions that are not provided to the scanner still count towards
                    // the limit. Documents pass 0.
                    IAssortmentValidationInteractor.ValidationType.REVISE -> unrevisableDocumentPositionCount
                    IAssortmentValidationInteractor.ValidationType.DOCUMENT -> 0
                }
            )?.also { maxPositionCount ->
                throw MaxPositionCountException(
                    assortment = selectedAssortment,
                    maxPositionCount = maxPositionCount
                )
            }
    }

    /**
     * Picks the bundle type from the added type the rules return, the kind of code scanned and the
     * marking type of the assortment. Every bundle built here has a count of BigDecimal.ONE.
     */
    private fun provideSingleAssortmentBundle(
        validationType: IAssortmentValidationInteractor.ValidationType,
        selectedAssortment: Assortment,
        documentType: EntityType,
        scannedBarcode: ScannedBarcode,
        positionExternalId: Id?,
        acceptMarkingWithBarcode: Boolean
    ): SingleAssortmentBundle {
        // The third argument is true only in REVISE mode, so the same assortment can get a
        // different added type in a revise than in a document.
        val addedType = validateAssortmentForDocument(
            documentType,
            selectedAssortment,
            validationType == IAssortmentValidationInteractor.ValidationType.REVISE
        )
        return when (addedType) {
            // NORMAL is the only added type that can be added. Any other value falls through to
            // CannotAddException, which carries that value.
            AssortmentAddedType.NORMAL -> {
                // пользователь сканировал штрихкод
                when (scannedBarcode) {
                    is Ean8, is Ean13, is Upc, is Gtin, is Code128 -> {
                        // In a revise, a marked assortment must be scanned by its tracking code
                        // unless the caller sets acceptMarkingWithBarcode. In documents, a plain
                        // barcode is accepted for any assortment.
                        if (acceptMarkingWithBarcode.not() &&
                            validationType == IAssortmentValidationInteractor.ValidationType.REVISE &&
                            selectedAssortment.trackingType.isMarkingType()
                        ) {
                            throw BarcodeScannedForMarkingPosition(scannedBarcode)
                        }

                        return AssortmentBundle(
                            assortmentWithId = AssortmentWithPositionId(
                                selectedAssortment,
                                positionExternalId
                            ),
                            count = BigDecimal.ONE,
                            scannedBarcode = scannedBarcode
                        )
                    }
                    is PartialTrackingCode -> {
                        // A tracking code scanned for an assortment without marking is rejected,
                        // but the exception carries a ready AssortmentBundle with a count of one
                        // that the caller can still use.
                        if (selectedAssortment.trackingType.isNotMarkingType()) {
                            throw NonMarkingAssortmentByTrackingCodeException(
                                AssortmentBundle(
                                    assortmentWithId = AssortmentWithPositionId(
                                        selectedAssortment,
                                        positionExternalId
                                    ),
                                    count = BigDecimal.ONE,
                                    scannedBarcode = scannedBarcode
                                )
                            )
                        }

                        // A MarkingAssortmentBundle is returned only when the document type stores
                        // tracking codes. Otherwise the tracking code is handled like a plain
                        // barcode scan.
                        if (documentType.isTrackingCodesEditSupported()) {
                            return MarkingAssortmentBundle(
                                assortmentWithId = AssortmentWithPositionId(
                                    selectedAssortment,
                                    positionExternalId
                                ),
                                count = BigDecimal.ONE,
                                scannedBarcode = scannedBarcode
                            )
                        } else {
                            return AssortmentBundle(
                                assortmentWithId = AssortmentWithPositionId(
                                    selectedAssortment,
                                    positionExternalId
                                ),
                                count = BigDecimal.ONE,
                                scannedBarcode = scannedBarcode
                            )
                        }
                    }
                }
            }
            else -> throw CannotAddException(
                assortment = selectedAssortment,
                addedType = addedType
            )
        }
    }

    /**
     * In a revise, each position holds its assortment inside genericPosition. If there is no
     * object manager or current list, the result is an empty list because of orEmpty.
     */
    private fun getInitialPositions(validationType: IAssortmentValidationInteractor.ValidationType): List<IAssortment> = when (validationType) {
        IAssortmentValidationInteractor.ValidationType.REVISE -> revisePositionScannerHolder.objectManager?.current?.map {
            it.genericPosition.assortment
        }
        IAssortmentValidationInteractor.ValidationType.DOCUMENT -> documentPositionScannerHolder.objectManager?.current?.map {
            it.assortment
        }
    }.orEmpty()

    /**
     * Collects the assortments scanned so far in the chosen mode. A null list from the manager
     * becomes empty, so the limit check treats it as having no scanned positions.
     */
    private fun getScannedPositions(validationType: IAssortmentValidationInteractor.ValidationType): List<IAssortment> = when (validationType) {
        IAssortmentValidationInteractor.ValidationType.REVISE -> reviseScannedPositionManager.getScannedAssortments()?.map {
            it.assortment
        }
        IAssortmentValidationInteractor.ValidationType.DOCUMENT -> documentScannedPositionManager.getScannedAssortments()?.map {
            it.assortment
        }
    }.orEmpty()
}
