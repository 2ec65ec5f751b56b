/*
 * Turns a scanner search exception into the action the document scanner screen should take. Each
 * concrete exception type maps to one DocumentScannerAction, which carries the exception's scanned
 * code, assortment or limit. One exception type maps to no action at all. The class is stateless
 * and fits RxJava's Function.
 */
package com.evdano.moysklad.mobile.domain.mappers.scanner

import com.evdano.moysklad.mobile.domain.exceptions.AssortmentListFoundException
import com.evdano.moysklad.mobile.domain.exceptions.AssortmentNotFoundException
import com.evdano.moysklad.mobile.domain.exceptions.AssortmentScannerException
import com.evdano.moysklad.mobile.domain.exceptions.BarcodeScannedForMarkingPosition
import com.evdano.moysklad.mobile.domain.exceptions.CannotAddException
import com.evdano.moysklad.mobile.domain.exceptions.GtinFormatException
import com.evdano.moysklad.mobile.domain.exceptions.MaxPositionCountException
import com.evdano.moysklad.mobile.domain.exceptions.NonMarkingAssortmentByTrackingCodeException
import com.evdano.moysklad.mobile.domain.exceptions.ScannedSameCodeException
import com.evdano.moysklad.mobile.domain.exceptions.TrackingCodeDuplicateException
import com.evdano.moysklad.mobile.domain.exceptions.UnknownCodeFormatException
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ErrorBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ListFoundBundle
import io.reactivex.functions.Function

class ExceptionToDocumentScannerActionMapper : Function<AssortmentScannerException, DocumentScannerAction?> {
    /**
     * The result is nullable: BarcodeScannedForMarkingPosition returns null and produces no
     * action, so callers must handle null.
     */
    override fun apply(ex: AssortmentScannerException): DocumentScannerAction? {
        // This when is an expression with no else branch, so the compiler checks that it covers
        // every subtype of AssortmentScannerException. Adding a subtype breaks the build until it
        // gets a branch here. For ListFound, the third value is the position just past the
        // received page: offset 20 with 10 assortments gives 30.
        return when (ex) {
            is AssortmentNotFoundException -> DocumentScannerAction.ErrorAssortmentNotFound(
                ErrorBundle(
                    ex.scannedBarcode
                )
            )
            is AssortmentListFoundException -> DocumentScannerAction.ListFound(
                ListFoundBundle(
                    ex.assortments,
                    ex.scannedBarcode,
                    ex.offset + ex.assortments.size
                )
            )
            is CannotAddException -> DocumentScannerAction.ErrorCannotAdd(
                ex.assortment,
                ex.addedType
            )
            is GtinFormatException -> DocumentScannerAction.ErrorTrackingCodeFormat(ex.trackingCode)
            is TrackingCodeDuplicateException -> DocumentScannerAction.ErrorTrackingCodeDuplicate(ex.assortment, ex.trackingCode)
            is UnknownCodeFormatException -> DocumentScannerAction.ErrorUnknownCodeFormat(ex.code)
            is ScannedSameCodeException -> DocumentScannerAction.ScannedSameCode
            is NonMarkingAssortmentByTrackingCodeException -> DocumentScannerAction.AssortmentFoundByTrackingCode(
                ex.bundle
            )
            is MaxPositionCountException -> DocumentScannerAction.ErrorMaxPositionCount(ex.assortment, ex.maxPositionCount)
            is BarcodeScannedForMarkingPosition -> null
        }
    }
}
