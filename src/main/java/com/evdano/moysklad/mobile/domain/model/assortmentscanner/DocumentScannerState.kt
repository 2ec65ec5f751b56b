/*
 * Lists every state the document scanner can report, from idle and searching through adding a
 * found position, paging through matches and errors, to a final state. Plain, marking and
 * non-marking-by-tracking-code adds each hold their bundle. Each has a Searching twin that also
 * carries the newly scanned code. Because the class is sealed, a when over it must handle each
 * subclass declared here.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode

/**
 * Extending AssortmentScannerState lets these states be passed wherever that parent type is
 * expected.
 */
sealed class DocumentScannerState : AssortmentScannerState() {

    /**
     * States without data are objects, so each is one shared instance and is compared by identity.
     */
    object Welcome : DocumentScannerState()
    object Hidden : DocumentScannerState()
    object NoScanStub : DocumentScannerState()
    data class Searching(val code: String) : DocumentScannerState()
    data class AddPosition(val assortmentBundle: AssortmentBundle) : DocumentScannerState()
    /**
     * Unlike Searching, this keeps the current bundle next to the code being looked up.
     */
    data class AddPositionSearching(
        val code: String,
        val assortmentBundle: AssortmentBundle
    ) : DocumentScannerState()
    data class AddMarkingPosition(
        val assortmentBundle: MarkingAssortmentBundle
    ) : DocumentScannerState()
    data class AddMarkingPositionSearching(
        val code: String,
        val assortmentBundle: MarkingAssortmentBundle
    ) : DocumentScannerState()
    data class AddNonMarkingPositionByTrackingCode(
        val assortmentBundle: AssortmentBundle
    ) : DocumentScannerState()
    data class AddNonMarkingPositionByTrackingCodeSearching(
        val code: String,
        val assortmentBundle: AssortmentBundle
    ) : DocumentScannerState()
    data class ListFound(
        val listFoundBundle: ListFoundBundle,
        val lastBatch: Boolean
    ) : DocumentScannerState()
    data class ListFoundLoading(
        val listFoundBundle: ListFoundBundle
    ) : DocumentScannerState()
    data class ErrorAssortmentNotFound(val errorBundle: ErrorBundle) : DocumentScannerState()
    data class ErrorMaxPositionCount(
        val assortment: Assortment,
        val maxPositionCount: Int
    ) : DocumentScannerState()
    data class ErrorCannotAdd(
        val assortment: Assortment,
        val addedType: AssortmentAddedType
    ) : DocumentScannerState()
    /**
     * This keeps the parsed PartialTrackingCode, while ErrorUnknownCodeFormat below keeps only the
     * raw scanned text.
     */
    data class ErrorTrackingCodeFormat(val scannedBarcode: PartialTrackingCode) : DocumentScannerState()
    data class ErrorUnknownCodeFormat(val scannedString: String) : DocumentScannerState()
    data class ErrorTrackingCodeDuplicate(
        val assortment: Assortment,
        val scannedBarcode: PartialTrackingCode
    ) : DocumentScannerState()

    object FinalState: DocumentScannerState()
}
