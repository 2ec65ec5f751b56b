/*
 * Matches a scanned partial tracking code against revise positions. As an RxJava BiFunction it
 * takes the code and the current positions, keeps only marked positions that already list the code
 * in short form, and pairs each one with a ReviseAssortment that carries just the scanned code.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import io.reactivex.functions.BiFunction

class RevisePositionTrackingCodeMapper(
        private val partialToTrackingCodeMapper: PartialToTrackingCodeMapper
) : BiFunction<PartialTrackingCode, List<RevisePosition>, List<RevisePositionTrackingCodeMapper.AssortmentAndPosition>> {

    override fun apply(trackingCode: PartialTrackingCode, positions: List<RevisePosition>): List<AssortmentAndPosition> {
        // Unmarked positions are dropped; no match gives an empty list, and several matching
        // positions give one entry each.
        return positions.filterIsInstance<RevisePosition.MarkedRevisePosition>()
            .filter { position ->
                position.trackingCodes.any { code ->
                    code.trackingCis == trackingCode.shortFormat()
                }
            }.map { position ->
                AssortmentAndPosition(
                    ReviseAssortment(
                        position.genericPosition.assortment,
                        ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes(
                            mutableListOf(partialToTrackingCodeMapper.apply(trackingCode))
                        ),
                        position.genericPosition.id
                    ),
                    position
                )
            }
    }

    data class AssortmentAndPosition(
            val assortment: ReviseAssortment,
            val position: RevisePosition
    ) {
        fun toPair() = assortment to position
    }
}
