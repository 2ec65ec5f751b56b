/*
 * Declares access to a list of tracking codes: reading the list, adding and deleting codes, and
 * deleting a code found by its cis value.
 */
package com.evdano.moysklad.mobile.domain.managers

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

interface PositionCodeListManager {
    fun getPositionCodeList(): List<TrackingCode>
    fun addTrackingCode(trackingCode: TrackingCode): Boolean
    fun deleteTrackingCode(trackingCode: TrackingCode): Boolean
    fun deleteCodeByCis(cis: String): TrackingCode?
}
