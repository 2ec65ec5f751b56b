/*
 * Sealed set of one-off scanner actions: pausing or resuming scanning, success or failure signals,
 * closing the screen and cancelling an action.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

sealed class TrackingScannerSideEffect {

    /**
     * Holds the card state that the cancelled action produced.
     */
    data class CancelPreviousAction(val previousState: TrackingScannerCardState) : TrackingScannerSideEffect()

    object ResumeScan : TrackingScannerSideEffect()

    object PauseScan : TrackingScannerSideEffect()

    object PlaySuccessSignal : TrackingScannerSideEffect()

    object PlayFailureSignal : TrackingScannerSideEffect()

    object CloseScannerScreen : TrackingScannerSideEffect()
}
