/*
 * Lists the events of the tracking scanner screen. Opening, button clicks and Enter or Esc presses
 * are singletons. Adding, adding a pack and deleting carry a TrackingCode. Error events carry the
 * offending cis string. The gtin-not-found case is the exception: it carries both the added
 * TrackingCode and the unmatched gtin.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

sealed class TrackingScannerAction {

    object ScreenOpen : TrackingScannerAction()

    data class CodeAdded(val trackingCode: TrackingCode) : TrackingScannerAction()

    /**
     * Kept apart from CodeAdded so that a when over actions can tell pack codes from single codes.
     */
    data class CodePackAdded(val trackingCode: TrackingCode) : TrackingScannerAction()

    data class CodeDeleted(val trackingCode: TrackingCode) : TrackingScannerAction()

    data class OnErrorNotFound(val cis: String) : TrackingScannerAction()

    data class OnErrorAlreadyPresented(val cis: String) : TrackingScannerAction()

    data class OnErrorGtinNotFoundCodeAdded(
        val trackingCode: TrackingCode,
        val gtin: String
    ) : TrackingScannerAction()

    data class OnErrorWrongCodeFormat(val cis: String) : TrackingScannerAction()

    data class OnErrorWrongGtinFormat(val cis: String) : TrackingScannerAction()

    object NextClicked : TrackingScannerAction()

    object CancelClicked : TrackingScannerAction()

    object OnEnterPressed : TrackingScannerAction()

    object OnEscPressed : TrackingScannerAction()
}
