/*
 * Lets the position fragment finish its host with or without a result, and ask it to open one
 * tracking code on a separate screen.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO

interface RevisePositionActivityInterface : BaseFragmentInterface {
    /**
     * The host delivers this as RESULT_OK, while the no-argument form cancels.
     */
    fun closeScreen(result: RevisePositionActivityResultTO)
    fun closeScreen()
    fun showSingleCodeOfPosition(documentType: EntityType, position: RevisePosition, code: ReviseTrackingCode)
}
