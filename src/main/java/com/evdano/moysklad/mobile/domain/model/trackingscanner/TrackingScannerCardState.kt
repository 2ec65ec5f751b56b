/*
 * Sealed set of states a tracking-code scanner card can show. Welcome and Hidden carry no data,
 * and success outcomes carry a parsed TrackingCode. Refusal outcomes carry only the scanned text
 * as a String, so a consumer must switch on the subtype to know which field it holds.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

sealed class TrackingScannerCardState {
    object Welcome : TrackingScannerCardState()

    object Hidden : TrackingScannerCardState()

    data class CodeAdded(val trackingCode: TrackingCode) : TrackingScannerCardState()

    data class CodePackAdded(val trackingCode: TrackingCode) : TrackingScannerCardState()

    data class CodeDeleted(val trackingCode: TrackingCode) : TrackingScannerCardState()

    /**
     * Each refusal state keeps the scanned input as a plain String, not a TrackingCode.
     */
    data class CodeCannotAddAlreadyPresented(val trackingCode: String) : TrackingScannerCardState()

    /**
     * Only this state has two fields: the added code plus a separate gtin string.
     */
    data class CodeAddedGtinNotPresented(val trackingCode: TrackingCode, val gtin: String) : TrackingScannerCardState()

    data class CodeCannotAddWrongCodeFormat(val trackingCode: String) : TrackingScannerCardState()

    data class CodeCannotAddWrongGtinFormat(val trackingCode: String) : TrackingScannerCardState()

    data class CodeCannotDeleteWrongCodeFormat(val trackingCode: String) : TrackingScannerCardState()

    data class CodeCannotDeleteNotFound(val trackingCode: String) : TrackingScannerCardState()
}
