/*
 * Shared base for tracking-code scanner presenters: it turns UI events and scan outcomes into
 * TrackingScannerAction values and runs them through a reducer into a stream of card states.
 * onAction pushes each action into a serialized PublishProcessor. The chain set up in onCreate
 * folds every action into currentState with the reducer and publishes the result on the
 * stateObserver BehaviorRelay, which subclasses render. onCreate must run before subscribe,
 * because it binds the view and starts the chain only for a logged-in user, and actions sent while
 * nothing is subscribed to the processor are lost.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode.presenter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.common.exception.GtinNotFoundException
import com.evdano.moysklad.mobile.common.exception.IncorrectGtinFormat
import com.evdano.moysklad.mobile.common.exception.NotTrackingCodeScannedException
import com.evdano.moysklad.mobile.common.exception.TrackingCodeAlreadyPresentedException
import com.evdano.moysklad.mobile.common.exception.TrackingCodeNotFoundException
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerAction
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.reducer.trackingscanner.TrackingScannerStateReducer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.scanner.BaseScannerPresenter
import com.evdano.moysklad.mobile.view.scannertrackingcode.ITrackingScannerProtocol

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

abstract class BaseTrackingScannerPresenter(
        protected val reducer: TrackingScannerStateReducer,
        protected val trackingCodeInteractor: ITrackingCodeEditInteractor,
        alertManager: IAlertManager,
        private val currentUser: CurrentUser = CurrentUser
) : BaseScannerPresenter(alertManager), ITrackingScannerProtocol.ITrackingScannerPresenter {

    /**
     * Set in onCreate; it stays null if the given view does not implement the tracking scanner
     * view, and every call on it is then skipped.
     */
    protected var scannerView: ITrackingScannerProtocol.ITrackingScannerView? = null
    protected val stateObserver: Relay<TrackingScannerCardState> = BehaviorRelay.create<TrackingScannerCardState>()
    /**
     * Serialized so that actions emitted from the main thread and from Rx callbacks can arrive
     * concurrently without breaking the ordered reduce.
     */
    private val processor: FlowableProcessor<TrackingScannerAction> = PublishProcessor.create<TrackingScannerAction>().toSerialized()
    /**
     * Read and written only inside the processor's map step, so reductions happen one at a time in
     * emission order.
     */
    private var currentState: TrackingScannerCardState = TrackingScannerCardState.Welcome

    override fun onCreate(view: IView) {
        super.onCreate(view)

        scannerView = view as? ITrackingScannerProtocol.ITrackingScannerView

        if (!currentUser.isLogged()) {
            // Without a login no pipeline is started, so later actions reach no reducer and no
            // state is published.
            scannerView?.openLoginScreen()
        } else {
            // Each action is reduced against the current state and the result is published
            val d = processor
                    .map {
                        currentState = reducer.reduce(currentState, it)
                        currentState
                    }
                    .subscribe { stateObserver.accept(it) }
            d.addToDisposable(mSubscription)
        }
    }

    override fun subscribe() {
        super.subscribe()

        // ScreenOpen is sent before permissions are requested, so the first state is published
        // even if permissions are denied.
        onAction(TrackingScannerAction.ScreenOpen)
        scannerView?.requestPermissions()?.let { completable ->
            val d = completable.subscribe(
                    { onPermissionsOk() },
                    { onPermissionsNotOk() }
            )
            d.addToDisposable(mSubscription)
        }
    }

    private fun onPermissionsOk() {
        // The stub is shown only when the device has no camera and is also not a PDT. For example,
        // a phone with a camera, or a PDT without one, gets the regular interface.
        if (!DeviceUtils.isCameraPresent() && !DeviceUtils.getDEVICE_TYPE().isPdt) {
            scannerView?.showStub()
        } else {
            scannerView?.showRegularInterface()
        }
    }

    private fun onPermissionsNotOk() {
        scannerView?.showStub()
    }

    override fun onNextButtonClicked() {
        onAction(TrackingScannerAction.NextClicked)
    }

    override fun onCancelButtonClicked() {
        onAction(TrackingScannerAction.CancelClicked)
    }

    override fun onBackButtonClicked() {
        scannerView?.closeScreenSuccess()
    }

    override fun onCloseButtonClicked() {
        scannerView?.closeScreenSuccess()
    }

    override fun onEscPressed(): Boolean {
        onAction(TrackingScannerAction.OnEscPressed)
        // Returns true after queuing the action, as onEnterPressed also does.
        return true
    }

    override fun onEnterPressed(): Boolean {
        onAction(TrackingScannerAction.OnEnterPressed)
        return true
    }

    protected fun handleCodeError(e: Throwable) {
        // Each known exception becomes an error action carrying the offending code, plus its GTIN
        // for GtinNotFoundException; any other exception is ignored here.
        when(e) {
            is TrackingCodeAlreadyPresentedException -> {
                onAction(TrackingScannerAction.OnErrorAlreadyPresented(e.cis))
            }
            is TrackingCodeNotFoundException -> {
                onAction(TrackingScannerAction.OnErrorNotFound(e.cis))
            }
            is NotTrackingCodeScannedException -> {
                onAction(TrackingScannerAction.OnErrorWrongCodeFormat(e.cis))
            }
            is IncorrectGtinFormat -> {
                onAction(TrackingScannerAction.OnErrorWrongGtinFormat(e.cis))
            }
            is GtinNotFoundException -> {
                onAction(TrackingScannerAction.OnErrorGtinNotFoundCodeAdded(e.trackingCode, e.gtin))
            }
        }
    }

    protected fun onAction(action: TrackingScannerAction) {
        processor.onNext(action)
    }
}
