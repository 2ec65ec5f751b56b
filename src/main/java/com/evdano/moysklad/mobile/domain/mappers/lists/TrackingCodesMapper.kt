/*
 * Converts network tracking codes into a domain tree of unit and pack codes.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.TrackingCodeTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import javax.inject.Inject

class TrackingCodesMapper @Inject constructor() {

    fun fromNetwork(t: List<TrackingCodeTO>): List<TrackingCode> {
        return t.map(::mapTrackingCode)
    }

    private fun mapTrackingCode(to: TrackingCodeTO): TrackingCode {
        // Only type "trackingcode" becomes a Unit; any other type becomes a Pack whose nested
        // codes map recursively, and a null child list becomes empty.
        return if (to.type == "trackingcode") {
            TrackingCode.Unit(to.cis)
        } else {
            TrackingCode.Pack(to.cis, to.trackingCodes?.map(::mapTrackingCode) ?: emptyList())
        }
    }
}
