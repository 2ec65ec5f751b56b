/*
 * Drives the screen for one revise position. Each user action asks reviseWorkflowInteractor for an
 * updated position, stores it in position and redraws the view through revisePositionVMMapper. The
 * untouched originalPosition lets back navigation tell whether anything changed. Subclasses supply
 * the tracking-code handlers. The view stays null until onCreate, and every redraw before then is
 * skipped.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.common.extensions.formatInputQuantity
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionProtocol.RevisePositionPresenter
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionProtocol.RevisePositionView
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.RevisePositionVMMapper
import java.math.BigDecimal

abstract class BaseRevisePositionPresenter(
        private val originalPosition: RevisePosition,
        protected val documentType: EntityType,
        protected val reviseWorkflowInteractor: IReviseWorkflowInteractor,
        protected val revisePositionVMMapper: RevisePositionVMMapper
) : BasePresenter(), RevisePositionPresenter {

    protected var view: RevisePositionView? = null
    /**
     * This is replaced, not mutated, on each accepted action.
     */
    protected var position: RevisePosition = originalPosition

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        this.view = view as? RevisePositionView
    }

    override fun subscribe() {
        super.subscribe()
        // The second argument is true only after typed input in onQuantityCountInput, and false
        // for every other redraw.
        view?.showPosition(revisePositionVMMapper.apply(position, false))
    }

    override fun onCheckAllClicked(){
        position = reviseWorkflowInteractor.setPositionReviseComplete(position)
        view?.showPosition(revisePositionVMMapper.apply(position, false))
    }

    override fun onIncrementQuantityClick() {
        val newReviseQuantity = position.reviseQuantity.plus(BigDecimal.ONE)
        // An increment is refused once the result would reach one billion. For example, 999999999
        // + 1 equals the limit, so the press is ignored.
        if (newReviseQuantity < BigDecimal.valueOf(1_000_000_000.toDouble())) {
            position = reviseWorkflowInteractor.setActualQuantity(position, newReviseQuantity)
            view?.showPosition(revisePositionVMMapper.apply(position, false))
        }
    }

    override fun onDecrementQuantityClick(){
        // Decrement passes a delta of −1 to addActualQuantity, while increment sets an absolute
        // value.
        position = reviseWorkflowInteractor.addActualQuantity(position, BigDecimal.ONE.negate())
        view?.showPosition(revisePositionVMMapper.apply(position, false))
    }

    override fun onQuantityCountInput(count: String) {
        // Blank input counts as zero. Unparseable or negative input is ignored, leaving the
        // position unchanged.
        val countBigDecimal = if (count.trim().isEmpty()) {
            BigDecimal.ZERO
        } else {
            count.formatInputQuantity()?.toBigDecimalOrNull()
        }

        if (countBigDecimal != null && countBigDecimal >= BigDecimal.ZERO) {
            position = reviseWorkflowInteractor.setActualQuantity(position, countBigDecimal)
            view?.showPosition(revisePositionVMMapper.apply(position, true))
        }
    }

    override fun onDeletePositionClick() {
        view?.closeScreen(RevisePositionActivityResultTO(true, position))
    }

    override fun onBackButtonPressed() {
        // Relies on RevisePosition equality. An unchanged position closes without a result;
        // otherwise the edited one is returned with the delete flag false.
        if (originalPosition == position) {
            view?.closeScreen()
        } else {
            view?.closeScreen(RevisePositionActivityResultTO(false, position))
        }
    }
}
