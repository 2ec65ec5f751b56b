/*
 * Runs the delete mode of the tracking-code scanner. Each successful scan is sent to the
 * interactor for deletion, and the returned code is fed back to the reducer as a CodeDeleted
 * action. A side-effect listener, set on the reducer in onCreate, turns reducer effects into
 * scanner view calls, alert sounds, or an undo that cancels the deletion recorded in the previous
 * state. Every emitted state is mapped to a card view model and pushed to the view. Subscriptions
 * are collected in mSubscription, and unsubscribe detaches the listener.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode.presenter

import android.content.Context
import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.data.managers.sound.AlertManager
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerAction
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerSideEffect
import com.evdano.moysklad.mobile.domain.reducer.SideEffect
import com.evdano.moysklad.mobile.domain.reducer.trackingscanner.TrackingScannerStateReducer
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.common.mapPdtExceptionToStringRes
import com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel.TrackingScannerCardVMMapper

class DeleteTrackingCodePresenter(
        context: Context,
        reducer: TrackingScannerStateReducer,
        alertManager: AlertManager,
        trackingCodeInteractor: ITrackingCodeEditInteractor
) : BaseTrackingScannerPresenter(reducer, trackingCodeInteractor, alertManager) {

    private val cardVMMapper = TrackingScannerCardVMMapper(context)

    override fun onCreate(view: IView) {
        super.onCreate(view)

        // Each onCreate replaces the reducer's listener, and unsubscribe clears it again, so the
        // reducer calls into this presenter only while it is attached to a view.
        reducer.sideEffect = object : SideEffect<TrackingScannerSideEffect> {
            override fun onNewEffect(sideEffect: TrackingScannerSideEffect?) {
                // A null effect carries nothing to act on and is ignored.
                sideEffect ?: return
                when (sideEffect) {
                    TrackingScannerSideEffect.ResumeScan -> scannerView?.resumeScan()
                    TrackingScannerSideEffect.PauseScan -> scannerView?.pauseScan()
                    TrackingScannerSideEffect.PlaySuccessSignal -> playSuccessAlertIfPossible()
                    TrackingScannerSideEffect.PlayFailureSignal -> playFailureAlertIfPossible()
                    is TrackingScannerSideEffect.CancelPreviousAction -> {
                        // Undo only reverses a deletion; if the previous state was anything other
                        // than CodeDeleted, the cancel effect does nothing here.
                        val action = sideEffect.previousState as? TrackingScannerCardState.CodeDeleted
                        if (action != null) {
                            // Success needs no handling, because the reducer has already moved
                            // back to the earlier state. Only failures reach handleError.
                            val disposable = trackingCodeInteractor.cancelDeleteTrackingCode(action.trackingCode)
                                    .subscribe(
                                            {},
                                            { error -> handleError(error) }
                                    )
                            disposable.addToDisposable(mSubscription)
                        }
                    }
                    TrackingScannerSideEffect.CloseScannerScreen -> scannerView?.closeScreenSuccess()
                }
            }
        }

        // The view is redrawn from every state the observer emits, so it never keeps its own copy
        // of card fields.
        val disposable = stateObserver.subscribe { state ->
            scannerView?.applyCardViewModel(cardVMMapper.apply(state))
        }
        disposable.addToDisposable(mSubscription)
    }

    override fun unsubscribe() {
        super.unsubscribe()
        // The listener is cleared after the base teardown, so later reducer effects cannot reach a
        // detached view.
        reducer.sideEffect = null
    }

    override fun onScanResult(result: ResultContainer<String>) {
        when (result) {
            is ResultContainer.Success -> {
                // The interactor gets the raw scanned text and returns the code that was deleted.
                // That returned code, not the raw string, goes into the action, so undo can cancel
                // exactly that deletion.
                val disposable = trackingCodeInteractor.deleteRawTrackingCode(result.value)
                        .subscribe(
                                { code -> onAction(TrackingScannerAction.CodeDeleted(code)) },
                                { error -> handleCodeError(error) }
                        )
                mSubscription.add(disposable)
            }
            is ResultContainer.Error -> {
                onScannerError(result.cause)
            }
        }
    }

    /**
     * A snackbar is shown only for SmartProException scanner failures. Any other scanner error is
     * ignored without telling the user.
     */
    private fun onScannerError(t: Throwable) {
        val pdtException = t as? SmartProException
        if (pdtException != null) {
            scannerView?.showSnackBar(mapPdtExceptionToStringRes(pdtException))
        }
    }
}
