/*
 * Defines the closed set of one-off effects a document assortment scanner can emit, each of them
 * also an AssortmentScannerSideEffect. Effects without data are singleton objects; those that need
 * data are data classes with value equality, carrying barcodes, assortments, paging values or
 * flags.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

/**
 * Sealed, so a when over these cases can be exhaustive, and any new case must be handled wherever
 * such a when exists.
 */
sealed class DocumentScannerSideEffect : AssortmentScannerSideEffect() {

    data class AddAssortment(val addedAssortment: AddedAssortment<Assortment>) :
        DocumentScannerSideEffect()

    /**
     * currentBarcode defaults to null, so a search can be raised from a plain code string alone.
     */
    data class SearchAssortment(
        val code: String,
        val currentBarcode: ScannedBarcode? = null
    ) : DocumentScannerSideEffect()

    /**
     * Paging for a further lookup of one scanned barcode, given as an offset and a count.
     */
    data class LoadMoreAssortment(
        val code: ScannedBarcode,
        val offset: Int,
        val count: Int
    ) : DocumentScannerSideEffect()

    object StopLoading : DocumentScannerSideEffect()
    object OpenCreationDialog : DocumentScannerSideEffect()
    data class OpenAssortmentSelectScreen(val scannedBarcode: ScannedBarcode) :
        DocumentScannerSideEffect()
    data class CreateAssortment(
        val scannedBarcode: ScannedBarcode,
        val selectedAssortmentType: EntityType
    ) : DocumentScannerSideEffect()
    data class ShowError(val message: String) : DocumentScannerSideEffect()
    object PlaySuccessSignal : DocumentScannerSideEffect()
    object PlayFailureSignal : DocumentScannerSideEffect()
    object PauseScan : DocumentScannerSideEffect()
    object ResumeScan : DocumentScannerSideEffect()
    data class ValidateSelectedAssortment(val assortment: Assortment, val scannedBarcode: ScannedBarcode) :DocumentScannerSideEffect()
    data class AddMarkingAssortment(val addedAssortment: AddedAssortment<Assortment>, val scannedBarcode: PartialTrackingCode) : DocumentScannerSideEffect()
    /**
     * A single case holds both directions, so true shows the scanner and false hides it.
     */
    data class ShowScanner(val doShow: Boolean): DocumentScannerSideEffect()
    data class ShowStub(val doShow: Boolean): DocumentScannerSideEffect()
    object RequestPermissions : DocumentScannerSideEffect()
    object CloseScreen : DocumentScannerSideEffect()
}
