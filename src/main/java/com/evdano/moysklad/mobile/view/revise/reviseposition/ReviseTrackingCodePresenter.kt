/*
 * Drives the screen for one tracking code inside a marked revise position. It turns user actions
 * into quantity changes through the workflow interactor and redraws the view. Each change goes
 * through setActualQuantity, and its result replaces both the held position and code before the
 * redraw, so later actions build on the newest state. A copy of the position taken at construction
 * lets the back button decide whether to hand a result to the parent screen. The view is attached
 * in onCreate, and subscriptions are tied to mSubscription from the base presenter.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.common.extensions.formatInputQuantity
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition.MarkedRevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionProtocol.RevisePositionPresenter
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionProtocol.RevisePositionView
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.ReviseCodePositionVMMapper

import java.math.BigDecimal

class ReviseTrackingCodePresenter(
        private var position: MarkedRevisePosition,
        private var code: ReviseTrackingCode,
        private val reviseWorkflowInteractor: IReviseWorkflowInteractor,
        private val revisePositionVMMapper: ReviseCodePositionVMMapper): BasePresenter(),
                                                                         RevisePositionPresenter {

    /**
     * Stays null if onCreate receives a view of another type, and then every view call is skipped.
     */
    private var view: RevisePositionView? = null

    /**
     * Snapshot taken before any edit; onBackButtonPressed compares the current position against it
     * by equality.
     */
    private val originalPosition = position.copy()

    override fun onCreate(view: IView) {
        super.onCreate(view)
        this.view = view as? RevisePositionView
    }

    override fun subscribe() {
        super.subscribe()

        // Keyboard flag is false here and for button actions; only typed input passes true.
        view?.showPosition(revisePositionVMMapper.apply(position, code, isKeyboardInput = false))
    }

    override fun onDeletePositionClick() {
        // The interactor's returned position replaces the held one, so the parent receives the
        // position after deletion.
        position = reviseWorkflowInteractor.deleteTrackingCodePosition(code.trackingCis, position)
        view?.closeScreen(RevisePositionActivityResultTO(false, position))
    }

    override fun onReviseDataUpdated(data: RevisePositionActivityResultTO) {
        // We are doing nothing
    }

    override fun onBackButtonPressed() {
        // Any deletion or quantity change since construction that leaves the position unequal to
        // the snapshot sends it back as a result.
        if (position != originalPosition) {
            // If position was modified, return result to parent screen
            view?.closeScreen(RevisePositionActivityResultTO(false, position))
        } else {
            view?.closeScreen()
        }
    }

    override fun onIncrementQuantityClick() {
        // 1E9.toString() is "1.0E9", so the limit is one billion; an increment past it is ignored
        // with no message.
        val newQuantity = code.actualQuantity + BigDecimal.ONE
        // Upper limit for the actual quantity
        if (newQuantity <= BigDecimal(1E9.toString())) {
            reviseWorkflowInteractor.setActualQuantity(code, position, newQuantity)
                .subscribe({ result ->
                    // on success handler
                    position = result.position
                    code = result.trackingCode
                    view?.showPosition(revisePositionVMMapper.apply(position, code, isKeyboardInput = false))
                }, { emptyHandlerError(it) })
                .addToDisposable(mSubscription)
        }
    }

    override fun onCheckAllClicked() {
        // Sets the actual quantity to the expected one in a single call.
        reviseWorkflowInteractor.setActualQuantity(code, position, code.expectedQuantity)
            .subscribe({ result ->
                // on success handler
                position = result.position
                code = result.trackingCode
                view?.showPosition(revisePositionVMMapper.apply(position, code, isKeyboardInput = false))
            }, { emptyHandlerError(it) })
            .addToDisposable(mSubscription)
    }

    override fun onDecrementQuantityClick() {
        reviseWorkflowInteractor.setActualQuantity(code, position, code.actualQuantity - BigDecimal.ONE)
            .subscribe({ result ->
                // on success handler
                position = result.position
                code = result.trackingCode
                view?.showPosition(revisePositionVMMapper.apply(position, code, isKeyboardInput = false))
            }, { emptyHandlerError(it) })
            .addToDisposable(mSubscription)
    }

    override fun onQuantityCountInput(count: String) {
        // Blank input means zero quantity
        val quantity = if (count.trim().isEmpty()) BigDecimal.ZERO else count.formatInputQuantity()?.toBigDecimalOrNull()
        quantity?.takeIf { it >= BigDecimal.ZERO }?.let { newQuantity ->
            reviseWorkflowInteractor.setActualQuantity(code, position, newQuantity)
                .subscribe({ result ->
                    // on success handler
                    position = result.position
                    code = result.trackingCode
                    view?.showPosition(revisePositionVMMapper.apply(position, code, true))
                }, { emptyHandlerError(it) })
                .addToDisposable(mSubscription)
        }
    }

    override fun onTrackCodeClick(code: ReviseTrackingCode) {
        // we are not interested in this action
    }

    override fun onTrackCodeDelete(code: ReviseTrackingCode) {
        // we are not interested in this action
    }

    /**
     * Errors from the interactor are dropped, leaving position, code and view as they were.
     */
    private val emptyHandlerError: (Throwable) -> Unit = {}
}
