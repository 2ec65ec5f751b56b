/*
 * Turns a scanned partial tracking code into a position tracking code built from its short format.
 * Transport packs become Pack codes and every other partial code becomes a Unit code.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TransportPack

import io.reactivex.functions.Function

import javax.inject.Inject

class PartialToTrackingCodeMapper @Inject constructor() : Function<PartialTrackingCode, TrackingCode> {
    override fun apply(t: PartialTrackingCode): TrackingCode {
        // The Pack is created with an empty list of nested codes, so no pack contents are carried
        // over here.
        return if (t is TransportPack) {
            TrackingCode.Pack(
                t.shortFormat(),
                emptyList()
            )
        } else {
            TrackingCode.Unit(
                t.shortFormat()
            )
        }
    }
}
