/*
 * Defines the closed set of effects the revise scanner can request, each one extending
 * AssortmentScannerSideEffect. Effects without data are singleton objects, while effects that
 * carry a barcode, assortment or paging data are data classes, so effects with equal payloads
 * compare equal. Because the hierarchy is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

sealed class ReviseScannerSideEffect : AssortmentScannerSideEffect() {

    object OpenCreationDialog : ReviseScannerSideEffect()

    data class OpenAssortmentSelectScreen(val scannedBarcode: ScannedBarcode) : ReviseScannerSideEffect()

    /**
     * positionExternalId is nullable, so an assortment can be added with no position id.
     */
    data class AddAssortment(
        val code: ScannedBarcode,
        val addedAssortment: AddedAssortment<Assortment>,
        val positionExternalId: Id?
    ) : ReviseScannerSideEffect()

    /**
     * offset and count select the next slice of results for the scanned code from the given data
     * source.
     */
    data class LoadMoreAssortment(
        val code: ScannedBarcode,
        val offset: Int,
        val count: Int,
        val dataSource: ReviseScannerDataSource
    ) : ReviseScannerSideEffect()

    /**
     * Unlike its siblings, this takes code as a plain String rather than a ScannedBarcode, and
     * currentAssortment is null when the search has no bundle.
     */
    data class SearchAssortment(
        val code: String,
        val currentAssortment: SingleAssortmentBundle? = null
    ) : ReviseScannerSideEffect()

    data class CreateAssortment(
        val scannedBarcode: ScannedBarcode,
        val selectedAssortmentType: EntityType
    ) : ReviseScannerSideEffect()

    data class OpenErrorDialog(val message: String) : ReviseScannerSideEffect()

    object PlaySuccessSignal : ReviseScannerSideEffect()
    object PlayFailureSignal : ReviseScannerSideEffect()

    /**
     * Pausing and resuming are separate singletons rather than one flagged effect.
     */
    object PauseScan : ReviseScannerSideEffect()
    object ResumeScan : ReviseScannerSideEffect()

    object StopLoading : ReviseScannerSideEffect()

    data class ValidateSelectedAssortment(
        val assortment: AssortmentWithPositionId,
        val scannedBarcode: ScannedBarcode,
        val acceptMarkingWithBarcode: Boolean
    ) : ReviseScannerSideEffect()

    /**
     * ShowScanner and ShowStub use a Boolean to show or hide rather than paired objects.
     */
    data class ShowScanner(val doShow: Boolean) : ReviseScannerSideEffect()
    data class ShowStub(val doShow: Boolean) : ReviseScannerSideEffect()

    object RequestPermissions : ReviseScannerSideEffect()
    object CloseScreen : ReviseScannerSideEffect()
}
