/*
 * Builds a revise position from a document position, so every revise starts at zero counted with a
 * difference equal to the negated document quantity. Marking-tracked assortment in DEMAND or
 * SUPPLY documents becomes a marked revise position whose tracking codes are converted, each pack
 * flattened to its unit codes. Everything else becomes a not-marked position with status SHORTAGE.
 * The source position is kept on the result, where RevisePositionToGenericMapper reads it back.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.revise

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.domain.utils.diffStatus
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * docType, together with the assortment's tracking type, decides which kind of revise position is
 * produced.
 */
class GenericPositionToReviseMapper(private val docType: EntityType) : Function<GenericPosition, RevisePosition> {
    /**
     * Recursively gathers unit codes from a code tree: a unit yields itself and a pack yields its
     * children's units, so pack codes themselves are dropped at every depth, and an empty pack
     * yields nothing.
     */
    private fun collectUnits(codes: List<TrackingCode>): List<TrackingCode.Unit> =
        codes.flatMap { code ->
            when (code) {
                is TrackingCode.Unit -> listOf(code)
                is TrackingCode.Pack -> collectUnits(code.trackingCodes)
            }
        }
    override fun apply(position: GenericPosition): RevisePosition {
        // For the marked branch, a document quantity of 5 gives a diff of -5, with its status
        // taken from diffStatus; the not-marked branch always reports SHORTAGE, even when the
        // quantity is 0.
        return when {
            (position.assortment.trackingType.isMarkingType() && (docType == EntityType.DEMAND || docType == EntityType.SUPPLY)) -> {
                // редактирование у маркированных:
                // кол-во = 0
                // разница = кол-во из документа * (-1)
                // статус - по разнице
                RevisePosition.MarkedRevisePosition(
                    reviseQuantity = BigDecimal.ZERO,
                    trackingCodes = position.trackingCodes.map { trackingCode ->
                        when (trackingCode) {
                            is TrackingCode.Unit -> ReviseTrackingCode.ReviseUnitTrackingCode(
                                trackingCis = trackingCode.cis
                            )
                            is TrackingCode.Pack -> {
                                // The pack's unit codes are kept, including the units of
                                // nested packs at any depth.
                                val nested = collectUnits(trackingCode.trackingCodes)
                                    .map {
                                        // A pack holding two sub-packs of 2 units each gets
                                        // expectedQuantity 4 and four flat unit codes, so the
                                        // sub-pack grouping is lost.
                                        ReviseTrackingCode.ReviseUnitTrackingCode(
                                            trackingCis = it.cis
                                        )
                                    }
                                // Quantity is the number of units, so a pack holding 3
                                // units counts as 3.
                                ReviseTrackingCode.RevisePackTrackingCode(
                                    trackingCis = trackingCode.cis,
                                    // пустая упаковка считается как одна единица
                                    expectedQuantity = BigDecimal.valueOf(nested
                                        .takeIf { it.isNotEmpty() }
                                        ?.size?.toLong() ?: 1
                                    ),
                                    nestedTrackingCode = nested
                                )
                            }
                        }
                    },
                    diff = position.quantity.negate(),
                    diffStatus = diffStatus(position.quantity.negate()),
                    genericPosition = position
                )
            }
            else -> {
                // редактирование у немаркированных:
                // кол-во = 0
                // разница = кол-во из документа * (-1)
                // статус - недостаток
                RevisePosition.NotMarkedRevisePosition(
                    reviseQuantity = BigDecimal.ZERO,
                    diff = position.quantity.negate(),
                    diffStatus = ReviseStatus.SHORTAGE,
                    genericPosition = position
                )
            }
        }
    }
}
