/*
 * Defines the closed set of events a document scanning screen can receive, as subtypes of
 * AssortmentScannerAction: camera permission outcomes, scans, lookup results, errors and user
 * input. Events without data are singleton objects; events with data are data classes compared by
 * their fields. Because the class is sealed, an exhaustive when over it must cover each subtype.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode

sealed class DocumentScannerAction : AssortmentScannerAction() {
    object ScreenOpen : DocumentScannerAction()
    object PermissionsDenied : DocumentScannerAction()
    object NoCamera : DocumentScannerAction()
    object PermissionsOk : DocumentScannerAction()
    /**
     * Carries the scanned text as a plain String, with no parsing at this point.
     */
    data class OnScanned(val code: String) : DocumentScannerAction()
    object OnBarcodeAdded : DocumentScannerAction()

    // Success
    data class AssortmentFound(val bundle: AssortmentBundle) : DocumentScannerAction()
    data class MarkingAssortmentFound(val bundle: MarkingAssortmentBundle) : DocumentScannerAction()
    /**
     * Holds the same bundle type as AssortmentFound, so the two cases differ only by which subtype
     * is sent.
     */
    data class AssortmentFoundByTrackingCode(val assortmentBundle: AssortmentBundle) :
        DocumentScannerAction()

    object ScannedSameCode : DocumentScannerAction()
    data class ListFound(val bundle: ListFoundBundle) : DocumentScannerAction()
    object ListFoundLoadMore : DocumentScannerAction()
    /**
     * The position is a bare Int with no range check here.
     */
    data class ListItemClicked(val itemPosition: Int) : DocumentScannerAction()

    // Errors
    data class ErrorCannotAdd(val assortment: Assortment, val addedType: AssortmentAddedType) : DocumentScannerAction()
    /**
     * Carries the limit itself alongside the assortment that could not be added.
     */
    data class ErrorMaxPositionCount(val assortment: Assortment, val maxPositionCount: Int) : DocumentScannerAction()
    data class ErrorAssortmentNotFound(val bundle: ErrorBundle) : DocumentScannerAction()
    data class ErrorTrackingCodeFormat(val scannedBarcode: PartialTrackingCode) : DocumentScannerAction()
    /**
     * Keeps the raw string, whereas ErrorTrackingCodeFormat already holds a PartialTrackingCode.
     */
    data class ErrorUnknownCodeFormat(val scannedString: String) : DocumentScannerAction()
    data class ErrorTrackingCodeDuplicate(
        val assortment: Assortment,
        val scannedBarcode: PartialTrackingCode,
    ) : DocumentScannerAction()

    data class UnknownError(val throwable: Throwable) : DocumentScannerAction()

    // User
    object NextClicked : DocumentScannerAction()
    object CancelClicked : DocumentScannerAction()
    object CreateClicked : DocumentScannerAction()
    data class AssortmentTypeSelected(val selectedAssortmentType: EntityType) : DocumentScannerAction()
    object AddClicked : DocumentScannerAction()
    object IncrementClicked : DocumentScannerAction()
    object DecrementClicked : DocumentScannerAction()
    /**
     * The quantity stays an unparsed String, so converting and validating it is left to whatever
     * handles this action.
     */
    data class QuantityEdited(val inputQuantity: String) : DocumentScannerAction()
    object ExitClicked : DocumentScannerAction()
    object ActionCanceled : DocumentScannerAction()
    object EscapePressed : DocumentScannerAction()
    object EnterPressed : DocumentScannerAction()
}
