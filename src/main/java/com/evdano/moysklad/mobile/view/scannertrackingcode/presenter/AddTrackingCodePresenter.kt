/*
 * Drives the add-tracking-code scanner screen on top of the action and state pipeline of
 * BaseTrackingScannerPresenter. A successful scan goes to trackingCodeInteractor.addNewRawCode,
 * and its outcome becomes a CodeAdded action or an error action. The reducer answers with new
 * states, which are mapped to card view models for the view, and with side effects, which this
 * class turns into view calls, alerts or the cancelling of an added code. The side-effect handler
 * is installed on the shared reducer in onCreate and removed in unsubscribe.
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

class AddTrackingCodePresenter(
        context: Context,
        reducer: TrackingScannerStateReducer,
        alertManager: AlertManager,
        trackingCodeInteractor: ITrackingCodeEditInteractor,
        private val assortmentGtin: Set<String>,
) : BaseTrackingScannerPresenter(reducer, trackingCodeInteractor, alertManager) {

    private val cardVMMapper = TrackingScannerCardVMMapper(context)

    override fun onCreate(view: IView) {

        // Must run first: the base call sets scannerView and starts the reducer pipeline that the
        // handler and the state subscription below rely on.
        super.onCreate(view)
        trackingCodeInteractor.setAssortmentGtin(assortmentGtin)

        // Assigning the property replaces any earlier handler, and this one stays in place until
        // unsubscribe sets it back to null.
        reducer.sideEffect = object : SideEffect<TrackingScannerSideEffect> {
            override fun onNewEffect(sideEffect: TrackingScannerSideEffect?) {
                sideEffect ?: return
                when(sideEffect) {
                    TrackingScannerSideEffect.ResumeScan -> {
                        scannerView?.resumeScan()
                    }
                    TrackingScannerSideEffect.PauseScan -> {
                        scannerView?.pauseScan()
                    }
                    TrackingScannerSideEffect.PlaySuccessSignal -> {
                        playSuccessAlertIfPossible()
                    }
                    TrackingScannerSideEffect.PlayFailureSignal -> {
                        playFailureAlertIfPossible()
                    }
                    is TrackingScannerSideEffect.CancelPreviousAction -> {
                        // An undo is only attempted for states that carry an added tracking code;
                        // see processCancelEffect.
                        processCancelEffect(sideEffect.previousState)
                    }
                    TrackingScannerSideEffect.CloseScannerScreen -> {
                        scannerView?.closeScreenSuccess()
                    }
                }
            }
        }

        // stateObserver is a BehaviorRelay, so this subscriber first gets the latest state, if
        // there is one, and then every new state, each mapped to a card view model.
        val disposable = stateObserver.subscribe {
            scannerView?.applyCardViewModel(cardVMMapper.apply(it))
        }

        disposable.addToDisposable(mSubscription)
    }

    private fun processCancelEffect(previousState: TrackingScannerCardState) {

        // Only the three code-added states give a code; any other previous state gives null, and
        // no cancel request is made.
        val code = when {
            previousState is TrackingScannerCardState.CodeAdded -> {
                previousState.trackingCode
            }
            previousState is TrackingScannerCardState.CodePackAdded -> {
                previousState.trackingCode
            }
            previousState is TrackingScannerCardState.CodeAddedGtinNotPresented -> {
                previousState.trackingCode
            }
            else -> null
        }

        code?.let {
            val disposable = trackingCodeInteractor
                    .cancelAddTrackingCode(it)
                    .subscribe({}, this::handleError)

            disposable.addToDisposable(mSubscription)
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        reducer.sideEffect = null
    }

    override fun onScanResult(result: ResultContainer<String>) {
        when (result) {
            is ResultContainer.Success -> {
                // The interactor parses and adds the raw scanned string. A success feeds the added
                // code into the reducer as CodeAdded, while a failure goes through
                // handleCodeError, which turns known tracking-code exceptions into error actions
                // and ignores the rest.
                val disposable = trackingCodeInteractor.addNewRawCode(result.value)
                        .subscribe(
                                { code ->
                                    onAction(TrackingScannerAction.CodeAdded(code))
                                },
                                { e ->
                                    handleCodeError(e)
                                }
                        )
                mSubscription.add(disposable)
            }
            is ResultContainer.Error -> {
                onScannerError(result.cause)
            }
        }
    }

    /**
     * Only SmartProException scanner failures are shown, as a snackbar text mapped from the
     * exception; any other scanner error is dropped silently.
     */
    private fun onScannerError(t: Throwable) {
        (t as? SmartProException)?.let {
            scannerView?.showSnackBar(mapPdtExceptionToStringRes(it))
        }
    }
}
