/*
 * Keeps a position's tracking codes in one holder and rejects codes that are already in it or in
 * the document-wide holder. Codes are added only to the position list but removed from both lists.
 * A null holder state counts as not found, and changes to it are skipped.
 */
package com.evdano.moysklad.mobile.domain.managers

import com.evdano.moysklad.mobile.domain.holders.AbstractListHolder
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class PositionCodeListManagerImpl(
    private val documentTrackingCodeList: AbstractListHolder<TrackingCode>,
    private val positionTrackingCodeList: AbstractListHolder<TrackingCode>
) : PositionCodeListManager {
    override fun addTrackingCode(trackingCode: TrackingCode): Boolean =
        if (checkDocumentContainsCode(trackingCode)) {
            false
        } else {
            positionTrackingCodeList.state?.add(trackingCode)
            true
        }


    /**
     * The code must be in the position list. A code held only by the document list is left in
     * place, and false is returned.
     */
    override fun deleteTrackingCode(trackingCode: TrackingCode): Boolean =
        if (checkPositionContainsCode(trackingCode)) {
            positionTrackingCodeList.state?.remove(trackingCode)
            documentTrackingCodeList.state?.remove(trackingCode)
            true
        } else
            false


    /**
     * Only the position list is searched. The first code with that cis is removed from both lists
     * and returned, or null is returned when none matches.
     */
    override fun deleteCodeByCis(cis: String): TrackingCode? =
        findCodeByCis(cis)?.apply {
            positionTrackingCodeList.state?.remove(this)
            documentTrackingCodeList.state?.remove(this)
        }

    override fun getPositionCodeList(): List<TrackingCode> =
        positionTrackingCodeList.state ?: emptyList()

    private fun checkDocumentContainsCode(trackingCode: TrackingCode): Boolean {
        return positionTrackingCodeList.state?.contains(trackingCode) ?: false
                || documentTrackingCodeList.state?.contains(trackingCode) ?: false
    }

    private fun checkPositionContainsCode(trackingCode: TrackingCode): Boolean =
        positionTrackingCodeList.state?.contains(trackingCode) ?: false

    private fun findCodeByCis(cis: String): TrackingCode? =
        positionTrackingCodeList.state?.find { it.cis == cis }

}
