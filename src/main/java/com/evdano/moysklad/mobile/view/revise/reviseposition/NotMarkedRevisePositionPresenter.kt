/*
 * Presenter for a position without tracking codes. It keeps the shared quantity handling and turns
 * every tracking-code callback into a no-op.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.RevisePositionVMMapper

class NotMarkedRevisePositionPresenter(
        position: RevisePosition.NotMarkedRevisePosition,
        documentType: EntityType,
        reviseWorkflowInteractor: IReviseWorkflowInteractor,
        revisePositionVMMapper: RevisePositionVMMapper
) : BaseRevisePositionPresenter(position, documentType, reviseWorkflowInteractor, revisePositionVMMapper) {

    /**
     * This presenter never opens the single-code screen, so no returned data has to be applied.
     */
    override fun onReviseDataUpdated(data: RevisePositionActivityResultTO) {
        // Do nothing
    }

    /**
     * An unmarked position has no codes to remove, so position and view stay untouched.
     */
    override fun onTrackCodeDelete(code: ReviseTrackingCode) {
        // Do nothing
    }

    /**
     * There is no code to open here, so nothing is shown.
     */
    override fun onTrackCodeClick(code: ReviseTrackingCode) {
        // Do nothing
    }
}
