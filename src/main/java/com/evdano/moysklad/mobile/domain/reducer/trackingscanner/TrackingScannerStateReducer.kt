/*
 * Binds the generic Reducer to the tracking scanner's card state, action and side effect types,
 * and hands the given side effect processor to the base constructor.
 */
package com.evdano.moysklad.mobile.domain.reducer.trackingscanner

import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerAction
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerSideEffect
import com.evdano.moysklad.mobile.domain.reducer.Reducer

abstract class TrackingScannerStateReducer(
    sideEffectProcessor: Reducer.SideEffectProcessor<TrackingScannerSideEffect>
) : Reducer<TrackingScannerCardState, TrackingScannerAction, TrackingScannerSideEffect>(sideEffectProcessor) {
}
