/*
 * Adds tracking-code handling for a marked position on top of the shared quantity logic: deleting
 * a code through the interactor, opening a single code, and adopting the position returned from
 * that single-code screen.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.RevisePositionVMMapper

class MarkedRevisePositionPresenter(
        markedPosition: RevisePosition.MarkedRevisePosition,
        documentType: EntityType,
        reviseWorkflowInteractor: IReviseWorkflowInteractor,
        revisePositionVMMapper: RevisePositionVMMapper
) : BaseRevisePositionPresenter(markedPosition, documentType, reviseWorkflowInteractor, revisePositionVMMapper) {

    override fun onReviseDataUpdated(data: RevisePositionActivityResultTO) {
        // Replaces local edits with the returned position as a whole.
        position = data.revisePosition
        view?.showPosition(revisePositionVMMapper.apply(position, false))
    }

    override fun onTrackCodeDelete(code: ReviseTrackingCode) {
        // The cast depends on position keeping the MarkedRevisePosition subtype it started with.
        position = reviseWorkflowInteractor.deleteTrackingCodePosition(code.trackingCis, position as RevisePosition.MarkedRevisePosition)
        view?.showPosition(revisePositionVMMapper.apply(position, false))
    }

    override fun onTrackCodeClick(code: ReviseTrackingCode) {
        // Opens a single code unless it is a pack with nested codes. Non-pack codes pass because
        // the safe cast yields null.
        if ((code as? ReviseTrackingCode.RevisePackTrackingCode)?.nestedTrackingCode.isNullOrEmpty()) {
            view?.showSingleCode(documentType, position, code)
        }
    }
}
