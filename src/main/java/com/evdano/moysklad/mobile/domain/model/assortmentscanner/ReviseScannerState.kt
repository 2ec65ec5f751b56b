/*
 * Defines the closed set of states a revise scanner can be in, as a subtype of
 * AssortmentScannerState. Because the class is sealed, a `when` over it can be exhaustive, so
 * adding a state forces every such `when` to handle it. Objects are states with no data, while
 * data classes carry the code, assortment or bundle shown in that state. Two holder interfaces let
 * callers read a shared bundle from related states without matching each class.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

sealed class ReviseScannerState : AssortmentScannerState() {

    object Welcome : ReviseScannerState()

    object Hidden : ReviseScannerState()

    object NoScanStub : ReviseScannerState()

    data class Searching(
        val code: String,
        val doAddImmediately: Boolean
    ) : ReviseScannerState()

    /**
     * Implemented by AddPosition and AddPositionSearching, so one `is` check reaches the bundle in
     * either state.
     */
    interface AssortmentBundleHolder {
        val assortmentBundle: SingleAssortmentBundle
    }

    data class AddPosition(
        override val assortmentBundle: SingleAssortmentBundle
    ) : ReviseScannerState(), AssortmentBundleHolder

    data class AddPositionSearching(
        val code: String,
        override val assortmentBundle: SingleAssortmentBundle
    ) : ReviseScannerState(), AssortmentBundleHolder

    /**
     * Implemented by ListFound and ListFoundLoading, so the same bundle can be read whether or not
     * loading is in progress.
     */
    interface ListFoundBundleHolder {
        val listFoundBundle: ReviseListFoundBundle
    }

    data class ListFound(
        override val listFoundBundle: ReviseListFoundBundle
    ) : ReviseScannerState(), ListFoundBundleHolder

    data class ListFoundLoading(
        override val listFoundBundle: ReviseListFoundBundle
    ) : ReviseScannerState(), ListFoundBundleHolder

    data class ErrorPositionNotFound(
        val code: ScannedBarcode,
        val foundAssortments: List<Assortment>,
        val hasMoreAssortments: Boolean
    ) : ReviseScannerState()

    data class ErrorAssortmentNotFound(
        val errorBundle: ErrorBundle
    ) : ReviseScannerState()

    data class ErrorMaxPositionCount(
        val assortment: Assortment,
        val maxPositionCount: Int
    ) : ReviseScannerState()

    data class ErrorCannotAdd(
        val assortment: Assortment,
        val addedType: AssortmentAddedType
    ) : ReviseScannerState()
    /**
     * ErrorTrackingCodeGtin carries no data, unlike the tracking-code errors below it, which keep
     * the scanned string or barcode.
     */
    object ErrorTrackingCodeGtin : ReviseScannerState()
    data class ErrorTrackingCodeFormat(val scannedString: String) : ReviseScannerState()
    data class ErrorPackWithNestedCodes(val code: ScannedBarcode) : ReviseScannerState()
    data class ErrorPackCodeNotFound(val code: ScannedBarcode) : ReviseScannerState()
    data class ErrorBarcodeScannedForMarkingPosition(val code: ScannedBarcode) : ReviseScannerState()

    object FinalState : ReviseScannerState()
}
