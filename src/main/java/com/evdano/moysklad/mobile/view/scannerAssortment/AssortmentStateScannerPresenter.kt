/*
 * Base presenter for scanner screens run as a state machine. Subclasses push actions through
 * onAction, the reducer folds each one into the current state, and every new state is mapped to a
 * card model and pushed to the view. The subclass handles side effects emitted by the reducer on
 * the main thread, between subscribe and unsubscribe. onCreate must run first, because the action
 * pipeline exists only after it.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerState
import com.evdano.moysklad.mobile.domain.reducer.assortmentscanner.AssortmentScannerReducer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.scanner.BaseScannerPresenter
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVMMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

abstract class AssortmentStateScannerPresenter<State : AssortmentScannerState, Action : AssortmentScannerAction, Effect : AssortmentScannerSideEffect>(
        private val reducer: AssortmentScannerReducer<State,Action, Effect>,
        initialState: State,
        private val currentUser: CurrentUser,
        alertManager: IAlertManager
) : BaseScannerPresenter(alertManager), ScannerProtocol.ScannerPresenter {

    protected var scannerView: ScannerProtocol.ScannerView? = null
    private val stateMachineDisposable = CompositeDisposable()
    private val sideEffectsDisposable = CompositeDisposable()
    /**
     * Replays the latest state to each new subscriber, so the mapper sees the current state as
     * soon as it subscribes.
     */
    private val stateObserver = BehaviorRelay.create<State>() as Relay<State>

    /**
     * toSerialized keeps onNext calls from several threads from overlapping. As a publish
     * processor, it drops actions sent before onCreate subscribes or while the user is not logged
     * in.
     */
    private val processor: FlowableProcessor<Action> = PublishProcessor.create<Action>().toSerialized()
    /**
     * Written only inside the pipeline's map, so reduction stays sequential and each reducer call
     * sees the previous result.
     */
    private var state : State = initialState

    protected abstract fun getAssortmentScannerCardVMMapper(): AssortmentScannerCardVMMapper<State>

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        scannerView =  view as? ScannerProtocol.ScannerView
        // A logged-out user is sent to login and no pipeline is built, so later actions go
        // nowhere.
        if (!currentUser.isLogged()) {
            scannerView?.openLoginScreen()
        } else {
            val stateListener =  processor.map {
                state = reducer.reduce(state, it) as State
                state
            }
                .subscribe{stateObserver.accept(it)}
            stateListener.addToDisposable(stateMachineDisposable)

            val stateObserverListener = stateObserver.map(getAssortmentScannerCardVMMapper())
                    .subscribe {
                        it.value?.let { viewModel ->
                            scannerView?.updateView(viewModel)
                        }
                    }
            stateObserverListener.addToDisposable(stateMachineDisposable)
        }
    }

    protected fun onAction(action : Action) {
        processor.onNext(action)
    }

    override fun subscribe() {
        super.subscribe()
        val sideEffectsListener = reducer.sideEffectObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processSideEffect)
        sideEffectsListener.addToDisposable(sideEffectsDisposable)
    }

    protected abstract fun processSideEffect(sideEffect: Effect)

    override fun unsubscribe() {
        super.unsubscribe()
        // The state pipeline built in onCreate is kept. subscribe() re-adds only the
        // side-effect listener.
        sideEffectsDisposable.clear()
    }

}
