/*
 * Abstract base for reducers of assortment-scanner screens. It narrows the state, action and
 * side-effect type parameters to the assortment-scanner base types and hands the side-effect
 * processor unchanged to the Reducer constructor.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerState
import com.evdano.moysklad.mobile.domain.reducer.Reducer

abstract class AssortmentScannerReducer<State : AssortmentScannerState, Action : AssortmentScannerAction, Effect : AssortmentScannerSideEffect>(
    sideEffectProcessor: Reducer.SideEffectProcessor<Effect>
) : Reducer<State, Action, Effect>(sideEffectProcessor) {
    companion object {
        /**
         * One second, expressed in milliseconds as a Long.
         */
        const val RESUME_DELAY_MILLIS = 1000L
    }
}
