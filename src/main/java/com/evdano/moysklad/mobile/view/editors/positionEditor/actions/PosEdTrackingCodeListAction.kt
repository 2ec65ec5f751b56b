/*
 * An action tagged CHANGE_TRAKING_CODE_LIST whose constructor list is exposed as the read-only
 * property codes.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class PosEdTrackingCodeListAction(codes: List<TrackingCode>) : PosEdAction(ActionsType.CHANGE_TRAKING_CODE_LIST) {
    val codes = codes
}
