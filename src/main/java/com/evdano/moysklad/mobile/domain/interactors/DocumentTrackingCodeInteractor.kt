/*
 * Keeps one mutable tracking code list in the shared holder. setInitialCodeList seeds it with a
 * copy, the add, delete and merge methods edit it in place, and destroy sets it to null. Before
 * seeding or after destroy, adds and deletes do nothing, because state is null.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class DocumentTrackingCodeInteractor(
        private val documentTrackingCodeListHolder: DocumentTrackingCodeListHolder
) : IDocumentTrackingCodeInteractor {

    override fun create(): IInteractor {
        return this
    }

    override fun setInitialCodeList(list: List<TrackingCode>) {
        documentTrackingCodeListHolder.state = list.toMutableList()
    }

    override fun addCodes(codesForAdding: List<TrackingCode>) {
        documentTrackingCodeListHolder.state?.addAll(codesForAdding)
    }

    override fun deleteCodes(codesToDeleteList: List<TrackingCode>) {
        val trackingCodeList = documentTrackingCodeListHolder.state
        // removeAll drops every occurrence of a listed code, so duplicates in the holder go as
        // well.
        trackingCodeList?.removeAll(codesToDeleteList)
    }

    override fun mergeCodeList(oldPositionTrackingCodeList: List<TrackingCode>, newPositionTrackingCodeList: List<TrackingCode>) {
        // For example, old [A, B] and new [B, C] give deletions [A] and additions [C], which
        // leaves B untouched. Deletions run before additions.
        val codesToDeleteList = oldPositionTrackingCodeList.minus(newPositionTrackingCodeList)
        val codesToAddingList = newPositionTrackingCodeList.minus(oldPositionTrackingCodeList)
        deleteCodes(codesToDeleteList)
        addCodes(codesToAddingList)
    }

    override fun destroy() {
        documentTrackingCodeListHolder.state = null
    }
}
