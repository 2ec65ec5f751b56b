/*
 * Declares how a tracking code list is edited: seed it, add or delete codes, or merge by applying
 * the difference between an old list and a new one.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

interface IDocumentTrackingCodeInteractor : IInteractor {

    fun setInitialCodeList(list: List<TrackingCode>)

    fun addCodes(codesForAdding: List<TrackingCode>)

    fun deleteCodes(codesToDeleteList: List<TrackingCode>)

    fun mergeCodeList(oldPositionTrackingCodeList: List<TrackingCode>, newPositionTrackingCodeList: List<TrackingCode>)
}
