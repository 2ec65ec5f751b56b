/*
 * Turns a revise position back into a document position. The revise position is deep-copied and
 * the stored generic position is taken from the copy. For marked positions, its tracking codes are
 * rebuilt from the revise codes. Its quantity is then set to the counted revise quantity.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.revise

import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import io.reactivex.functions.Function
import java.io.Serializable

class RevisePositionToGenericMapper : Function<RevisePosition, GenericPosition> {
    override fun apply(position: RevisePosition): GenericPosition {
        // The following apply calls act on the object returned here; the casts throw
        // ClassCastException if the result is not a RevisePosition.
        val legacy = CopyCenter.deepCopy(position as Serializable) as RevisePosition
        val legacyGenericPosition = when (legacy) {
            is RevisePosition.NotMarkedRevisePosition -> legacy.genericPosition
            is RevisePosition.MarkedRevisePosition -> legacy.genericPosition.apply {
                trackingCodes = legacy
                    .trackingCodes
                    .map { code ->
                        when (code) {
                            is ReviseTrackingCode.ReviseUnitTrackingCode -> {
                                TrackingCode.Unit(code.trackingCis)
                            }
                            is ReviseTrackingCode.RevisePackTrackingCode -> {
                                // Nested codes come back as plain units one level deep, and the
                                // pack's expectedQuantity is not carried over.
                                TrackingCode.Pack(
                                    cis = code.trackingCis,
                                    trackingCodes = code.nestedTrackingCode.map { nested ->
                                        TrackingCode.Unit(nested.trackingCis)
                                    }
                                )
                            }
                        }
                    }
            }
        }
        // The document quantity is replaced by the counted amount, so 3 counted units give a
        // quantity of 3 whatever the document held.
        return legacyGenericPosition.apply { this.quantity = position.reviseQuantity }
    }
}
