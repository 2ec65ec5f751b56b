/*
 * Drives the scanner result card as a state machine: each scanner action and the card's current
 * state pick the next card state. The dispatch in reduce routes each action to one private apply
 * function. That function checks whether the current state allows the action. If it does, it emits
 * side effects through the inherited sideEffect processor and then returns the new state;
 * otherwise it returns the state unchanged and emits nothing. Side effects always go out before
 * the new state is returned, and when a sound signal is emitted it comes before ResumeScan.
 */
package com.evdano.moysklad.mobile.domain.reducer.trackingscanner

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerAction
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerSideEffect
import com.evdano.moysklad.mobile.domain.reducer.Reducer

/**
 * Builds the side effect processor with makeCompat(null) and hands it to the base reducer. Every
 * call below reaches it through the nullable sideEffect, so effects are skipped if it is null.
 */
class AddingTrackingScannerStateReducer : TrackingScannerStateReducer(Reducer.SideEffectProcessor.makeCompat(null)) {

    /**
     * Returns the next card state for one action. Any action not listed in the when, such as one
     * meant for another reducer, gives back the same state with no side effects.
     */
    override fun reduce(
        state: TrackingScannerCardState,
        action: TrackingScannerAction
    ): TrackingScannerCardState {
        return when (action) {
            is TrackingScannerAction.CodeAdded -> applyCodeAddedAction(
                state,
                action.trackingCode
            )
            is TrackingScannerAction.CodePackAdded -> applyCodePackAddedAction(
                state,
                action.trackingCode
            )
            is TrackingScannerAction.OnErrorAlreadyPresented -> {
                applyOnErrorAlreadyPresentedAction(state, action.cis)
            }
            // Next and Cancel are matched by equality rather than with is, so they are single
            // instances with no payload.
            TrackingScannerAction.NextClicked -> applyNextClickedAction(state)
            TrackingScannerAction.CancelClicked -> applyCancelAction(state)
            is TrackingScannerAction.OnErrorGtinNotFoundCodeAdded -> {
                // The tracking code and the gtin from the action both go into the resulting state,
                // so the card can show the gtin that was not found.
                applyGtinNotFoundCodeAddedAction(
                    state,
                    action.trackingCode,
                    action.gtin
                )
            }
            is TrackingScannerAction.OnErrorWrongCodeFormat -> {
                applyOnErrorWrongCodeFormatAction(
                    state,
                    action.cis
                )
            }
            is TrackingScannerAction.OnErrorWrongGtinFormat -> {
                applyOnErrorWrongGtinFormatAction(
                    state,
                    action.cis
                )
            }
            // The hardware Esc and Enter keys reuse the Cancel and Next transitions, with one
            // difference described at applyOnEscPressedAction.
            TrackingScannerAction.OnEscPressed -> applyOnEscPressedAction(state)
            TrackingScannerAction.OnEnterPressed -> applyOnEnterPressedAction(state)
            else -> state
        }
    }

    /**
     * Shows a successfully added single code. The code passes the allowed-state check below, then
     * emits effects and replaces the card with CodeAdded carrying this code.
     */
    private fun applyCodeAddedAction(
        currentState: TrackingScannerCardState,
        trackingCode: TrackingCode
    ): TrackingScannerCardState {
        // These eight states are the same whitelist used by every scan-result function. From any
        // state outside it, a new scan is ignored and no signal plays.
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            // The success sound goes out before ResumeScan, so the signal is queued before
            // scanning restarts.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlaySuccessSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodeAdded(trackingCode)
        } else currentState
    }

    /**
     * Same flow as applyCodeAddedAction, but the result is CodePackAdded. The pack is shown as its
     * own card kind even though the side effects match.
     */
    private fun applyCodePackAddedAction(
        currentState: TrackingScannerCardState,
        trackingCode: TrackingCode
    ): TrackingScannerCardState {
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlaySuccessSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodePackAdded(trackingCode)
        } else currentState
    }

    /**
     * Undoes the last addition. Only the three "added" states can be cancelled. Error cards ignore
     * Cancel and stay on screen until Next, Enter or another scan.
     */
    private fun applyCancelAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        return if (currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented
        ) {
            // The effect carries the state being cancelled, which holds the tracking code, so
            // whatever handles the effect knows what to undo. For example, Cancel on CodeAdded(A)
            // emits CancelPreviousAction(CodeAdded(A)) and then ResumeScan, and returns Hidden.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CancelPreviousAction(currentState))
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.Hidden
        } else currentState
    }

    /**
     * Handles a scan of a code that is already present. It passes the same whitelist as a
     * successful scan, so an error card can replace a success card directly. The payload is a raw
     * string, not a TrackingCode.
     */
    private fun applyOnErrorAlreadyPresentedAction(
        currentState: TrackingScannerCardState,
        trackingCode: String
    ): TrackingScannerCardState {
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            // Failure cases emit PlayFailureSignal instead of the success signal, and scanning
            // still resumes. For example, in state CodeAdded(A) with cis "X", the reducer emits
            // PlayFailureSignal and ResumeScan and returns CodeCannotAddAlreadyPresented("X").
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlayFailureSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodeCannotAddAlreadyPresented(trackingCode)
        } else currentState
    }

    /**
     * Dismisses the current result card without undoing anything. It requires a result card, so
     * Welcome and Hidden ignore Next.
     */
    private fun applyNextClickedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        return if (currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            // Only ResumeScan is emitted here, with no sound and no cancel. The added code stays
            // in place.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.Hidden
        } else currentState
    }

    /**
     * A code whose gtin is missing still counts as added. It plays the success signal, and Cancel
     * or Esc can later undo it like any other added code.
     */
    private fun applyGtinNotFoundCodeAddedAction(
        currentState: TrackingScannerCardState,
        trackingCode: TrackingCode,
        gtin: String
    ): TrackingScannerCardState {
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlaySuccessSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodeAddedGtinNotPresented(trackingCode, gtin)
        } else currentState
    }

    /**
     * Handles a code rejected for its format. It follows the same whitelist and failure effects as
     * the already-present case. Only the resulting error state differs.
     */
    private fun applyOnErrorWrongCodeFormatAction(
        currentState: TrackingScannerCardState,
        trackingCode: String
    ): TrackingScannerCardState {
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlayFailureSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodeCannotAddWrongCodeFormat(trackingCode)
        } else currentState
    }

    /**
     * Handles a code rejected for its gtin format. It mirrors applyOnErrorWrongCodeFormatAction
     * and yields CodeCannotAddWrongGtinFormat with the raw string.
     */
    private fun applyOnErrorWrongGtinFormatAction(
        currentState: TrackingScannerCardState,
        trackingCode: String
    ): TrackingScannerCardState {
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.PlayFailureSignal)
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.CodeCannotAddWrongGtinFormat(trackingCode)
        } else currentState
    }

    /**
     * Esc has two meanings. With nothing to undo, it closes the scanner. On an added card, it
     * cancels exactly like applyCancelAction.
     */
    private fun applyOnEscPressedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        // Error cards are grouped with Welcome and Hidden here, so Esc on an error card leaves the
        // screen instead of only dismissing the card.
        return if (currentState == TrackingScannerCardState.Welcome ||
            currentState == TrackingScannerCardState.Hidden ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CloseScannerScreen)
            // The state is returned unchanged. Closing the screen is left entirely to the
            // CloseScannerScreen effect. For example, Esc on CodeCannotAddWrongCodeFormat("X")
            // emits only that effect and returns the same card.
            currentState
        } else if (currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented
        ) {
            // This branch must emit the same effects in the same order as applyCancelAction, so
            // that Esc and Cancel stay interchangeable on added cards.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.CancelPreviousAction(currentState))
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.Hidden
        } else currentState
    }

    /**
     * Enter accepts the same six result states as applyNextClickedAction and produces the same
     * transition. Welcome and Hidden ignore Enter.
     */
    private fun applyOnEnterPressedAction(currentState: TrackingScannerCardState): TrackingScannerCardState {
        return if (currentState is TrackingScannerCardState.CodeAdded ||
            currentState is TrackingScannerCardState.CodePackAdded ||
            currentState is TrackingScannerCardState.CodeCannotAddAlreadyPresented ||
            currentState is TrackingScannerCardState.CodeAddedGtinNotPresented ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongCodeFormat ||
            currentState is TrackingScannerCardState.CodeCannotAddWrongGtinFormat
        ) {
            // If either the state list here or the one in applyNextClickedAction changes, the
            // other must change too, or Enter and Next will behave differently.
            sideEffect?.onNewEffect(TrackingScannerSideEffect.ResumeScan)
            TrackingScannerCardState.Hidden
        } else currentState
    }
}
