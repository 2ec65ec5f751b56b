/*
 * Models every event of the revise-scanner screen as a subtype of one sealed class that extends
 * AssortmentScannerAction, so each can be passed wherever that base type is expected. Singleton
 * objects stand for events without data, while data classes carry an event's payload, such as a
 * scanned code, a found bundle, a list position or an error cause. Because the hierarchy is
 * sealed, an exhaustive when over it stops compiling when a subtype is added, until a branch
 * handles the new subtype.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

sealed class ReviseScannerAction : AssortmentScannerAction() {

    //tech
    object ScreenOpen : ReviseScannerAction()

    //scanner UI
    object PermissionsDenied : ReviseScannerAction()
    object NoCamera : ReviseScannerAction()
    object PermissionsOk : ReviseScannerAction()
    data class OnScanned(val code: String) : ReviseScannerAction()
    data class OnBarcodeOrAssortmentAdded(val code: String) : ReviseScannerAction()
    /**
     * As a data class, two instances with equal bundle, isValidated and dataSource compare equal
     * and share a hash code.
     */
    data class AssortmentFound(
        val bundle: SingleAssortmentBundle,
        val isValidated: Boolean,
        val dataSource: ReviseScannerDataSource
    ) : ReviseScannerAction()
    object ScannedSameCode : ReviseScannerAction()

    //revise list UI
    data class ListFound(val bundle: ReviseListFoundBundle) : ReviseScannerAction()
    object ListEnd : ReviseScannerAction()
    object LoadMoreList : ReviseScannerAction()
    /**
     * itemPosition is a plain Int, and nothing here checks that it lies within the list's bounds.
     */
    data class ListItemClicked(val itemPosition: Int) : ReviseScannerAction()

    data class ErrorCannotAdd(val assortment: Assortment, val addedType: AssortmentAddedType): ReviseScannerAction()
    data class ErrorMaxPositionCount(val assortment: Assortment, val maxPositionCount: Int): ReviseScannerAction()
    data class ErrorAssortmentNotFound(val bundle: ErrorBundle) : ReviseScannerAction()
    data class ErrorPositionNotFound(val bundle: ErrorNotInDocumentBundle) : ReviseScannerAction()
    object ErrorTrackingCodeGtin : ReviseScannerAction()
    /**
     * Holds the raw scanned text rather than a ScannedBarcode, because the format was not
     * recognised.
     */
    data class ErrorUnknownCodeFormat(val scannedString: String) : ReviseScannerAction()
    data class ErrorPackWithNestedCodes(val code: ScannedBarcode) : ReviseScannerAction()
    data class ErrorPackCodeNotFound(val code: ScannedBarcode) : ReviseScannerAction()
    data class ErrorBarcodeScannedForMarkingPosition(val code: ScannedBarcode) : ReviseScannerAction()
    data class UnknownError(val throwable: Throwable) : ReviseScannerAction()

    //next action UI
    object NextClicked : ReviseScannerAction()
    object CancelClicked : ReviseScannerAction()
    object CreateClicked: ReviseScannerAction()

    //edit UI
    data class AssortmentTypeSelected(val selectedAssortmentType: EntityType): ReviseScannerAction()
    object AddClicked : ReviseScannerAction()
    data class AddToDocumentClicked(val isValidated: Boolean) : ReviseScannerAction()
    object IncrementClicked : ReviseScannerAction()
    object DecrementClicked : ReviseScannerAction()
    /**
     * inputQuantity is raw text, not parsed here, so a blank or non-numeric value can arrive in
     * this action.
     */
    data class QuantityEdited(val inputQuantity: String) : ReviseScannerAction()

    //common
    object ExitClicked : ReviseScannerAction()

    object ActionCanceled : ReviseScannerAction()
    object EscapePressed : ReviseScannerAction()
    object EnterPressed : ReviseScannerAction()

}
