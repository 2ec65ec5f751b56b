/*
 * Runs the scanner card while tracking codes are being deleted: each action maps the current card
 * state to the next one and may send side effects through the inherited sideEffect. Results of a
 * scan (deleted, not found, wrong format) are taken only from Welcome, Hidden or an error card, so
 * a shown CodeDeleted card stays until Cancel, Esc, Next or Enter. Cancel and Esc on that card
 * send CancelPreviousAction and then ResumeScan and hide it, while Next and Enter close the
 * screen. Every effect call uses ?., so when sideEffect is null the states still change but
 * nothing is sent.
 */
package com.evdano.moysklad.mobile.domain.reducer.trackingscanner

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerAction
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerSideEffect
import com.evdano.moysklad.mobile.domain.reducer.Reducer

class DeleteTrackingScannerStateReducer :
    TrackingScannerStateReducer(Reducer.SideEffectProcessor.makeCompat(null)) {

    /**
     * Dispatch only; any action not listed falls to else and returns the same state with no
     * effect.
     */
    override fun reduce(
        state: TrackingScannerCardState,
        action: TrackingScannerAction
    ): TrackingScannerCardState = when (action) {
        TrackingScannerAction.NextClicked -> applyNextClickedAction(state)
        TrackingScannerAction.CancelClicked -> applyCancelAction(state)
        is TrackingScannerAction.CodeDeleted -> applyCodeDeletedAction(state, action.trackingCode)
        is TrackingScannerAction.OnErrorNotFound -> applyOnErrorNotFoundAction(
            state,
            action.cis
        )
        is TrackingScannerAction.OnErrorWrongCodeFormat -> applyOnErrorWrongCodeFormatAction(
            state,
            action.cis
        )
        TrackingScannerAction.OnEscPressed -> applyOnEscPressedAction(state)
        TrackingScannerAction.OnEnterPressed -> applyOnEnterPressedAction(state)
        else -> state
    }

    /**
     * Acts only on a CodeDeleted card; in every other state nothing is sent and the state is
     * returned as is.
     */
    private fun applyCancelAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        var result = currentState
        if (currentState is TrackingScannerCardState.CodeDeleted) {
            // CancelPreviousAction carries the whole CodeDeleted state, with its code, and is sent
            // before ResumeScan.
            sideEffect?.onNewEffect(
                TrackingScannerSideEffect.CancelPreviousAction(
                    currentState
                )
            )
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.Hidden
        }
        return result
    }

    /**
     * Replaces any error card with a new one, so a second miss for "B" after one for "A" gives
     * CodeCannotDeleteNotFound("B"), again with a failure signal and ResumeScan.
     */
    private fun applyOnErrorNotFoundAction(
        currentState: TrackingScannerCardState,
        trackingCode: String
    ): TrackingScannerCardState {
        var result = currentState
        // Welcome and Hidden are compared with ==, while the error cards hold a code and are
        // matched by type, so any code passes.
        if (currentState == TrackingScannerCardState.Welcome
            || currentState == TrackingScannerCardState.Hidden
            || currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlayFailureSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.CodeCannotDeleteNotFound(trackingCode)
        }
        return result
    }

    /**
     * From an error card this resumes scanning and hides the card; from CodeDeleted it asks to
     * close the screen but returns the state unchanged.
     */
    private fun applyNextClickedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        var result = currentState
        if (currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.Hidden
        } else if (currentState is TrackingScannerCardState.CodeDeleted) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CloseScannerScreen)
        }
        return result
    }

    private fun applyCodeDeletedAction(
        currentState: TrackingScannerCardState,
        trackingCode: TrackingCode
    ): TrackingScannerCardState {
        var result = currentState
        // The same four entry states as the error paths, so a CodeDeleted action while another
        // CodeDeleted card is shown is ignored.
        if (currentState == TrackingScannerCardState.Welcome
            || currentState == TrackingScannerCardState.Hidden
            || currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            // Unlike the error paths, no ResumeScan is sent here. The trackingCode
            // is stored as given.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlaySuccessSignal)
            result = TrackingScannerCardState.CodeDeleted(trackingCode)
        }
        return result
    }

    /**
     * Same shape as the not-found path: from CodeCannotDeleteNotFound("X"), a wrong format for "Y"
     * gives CodeCannotDeleteWrongCodeFormat("Y") with PlayFailureSignal and then ResumeScan.
     */
    private fun applyOnErrorWrongCodeFormatAction(
        currentState: TrackingScannerCardState,
        trackingCode: String
    ): TrackingScannerCardState {
        var result = currentState
        if (currentState == TrackingScannerCardState.Welcome
            || currentState == TrackingScannerCardState.Hidden
            || currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlayFailureSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat(trackingCode)
        }
        return result
    }

    /**
     * On CodeDeleted, Esc undoes it just as Cancel does; on Welcome, Hidden or an error card it
     * asks to close the screen and keeps the state.
     */
    private fun applyOnEscPressedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        var result = currentState
        if (currentState is TrackingScannerCardState.CodeDeleted) {
            sideEffect?.onNewEffect(
                TrackingScannerSideEffect.CancelPreviousAction(
                    currentState
                )
            )
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.Hidden
        } else if (currentState == TrackingScannerCardState.Welcome
            || currentState == TrackingScannerCardState.Hidden
            || currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CloseScannerScreen)
        }
        return result
    }

    /**
     * Behaves the same as Next: hide and resume from an error card, close from CodeDeleted, no
     * effect in other states.
     */
    private fun applyOnEnterPressedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        var result = currentState
        if (currentState is TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
            || currentState is TrackingScannerCardState.CodeCannotDeleteNotFound
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            result = TrackingScannerCardState.Hidden
        } else if (currentState is TrackingScannerCardState.CodeDeleted) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CloseScannerScreen)
        }
        return result
    }
}
