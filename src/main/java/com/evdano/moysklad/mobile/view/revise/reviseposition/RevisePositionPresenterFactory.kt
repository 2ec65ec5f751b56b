/*
 * Builds the presenter for the revise position screen from the position's subtype and from whether
 * a single code was asked for. Each branch creates a fresh workflow interactor for docType and a
 * new mapper built from context.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import android.content.Context
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.ReviseCodePositionVMMapper
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.RevisePositionVMMapper

class RevisePositionPresenterFactory(
    private val context: Context,
    private val reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory
) {

    fun create(
        position: RevisePosition,
        onlyShowCode: ReviseTrackingCode?,
        docType: EntityType
    ): RevisePositionProtocol.RevisePositionPresenter {
        // The when is used as an expression with no else branch, so these two subtypes cover every
        // RevisePosition.
        return when (position) {
            is RevisePosition.NotMarkedRevisePosition -> NotMarkedRevisePositionPresenter(
                position = position,
                documentType = docType,
                reviseWorkflowInteractor = reviseWorkflowInteractor.create(docType),
                revisePositionVMMapper = RevisePositionVMMapper(context)
            )
            is RevisePosition.MarkedRevisePosition -> {
                // onlyShowCode is only read for marked positions. Null gives the presenter for the
                // whole position, and a code gives ReviseTrackingCodePresenter with the
                // code-specific mapper.
                if (onlyShowCode == null) MarkedRevisePositionPresenter(
                    markedPosition = position,
                    documentType = docType,
                    reviseWorkflowInteractor = reviseWorkflowInteractor.create(docType),
                    revisePositionVMMapper = RevisePositionVMMapper(context)
                ) else ReviseTrackingCodePresenter(
                    position, onlyShowCode, reviseWorkflowInteractor.create(docType),
                    revisePositionVMMapper = ReviseCodePositionVMMapper(context)
                )
            }
        }
    }
}
