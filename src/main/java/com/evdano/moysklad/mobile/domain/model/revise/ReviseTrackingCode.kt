/*
 * Holds a tracking code's expected and scanned quantity for a revision, as a single unit or as a
 * pack of unit codes; the defaults describe a code not yet scanned.
 */
package com.evdano.moysklad.mobile.domain.model.revise

import java.io.Serializable
import java.math.BigDecimal

/**
 * Содержит в себе данные по КМ для формирования ревизии
 */
sealed class ReviseTrackingCode : Serializable {

    abstract val trackingCis: String

    abstract val expectedQuantity: BigDecimal

    abstract val actualQuantity: BigDecimal

    /**
     * Set only at construction and never recomputed, so a copy with a new actualQuantity must also
     * pass diff and diffStatus.
     */
    abstract val diff: BigDecimal

    abstract val diffStatus: ReviseStatus

    /**
     * With all defaults: expected 1, actual 0, diff -1, status SHORTAGE.
     */
    data class ReviseUnitTrackingCode(
        override val trackingCis: String,
        override val expectedQuantity: BigDecimal = BigDecimal.ONE,
        override val actualQuantity: BigDecimal = BigDecimal.ZERO,
        override val diff: BigDecimal = expectedQuantity.negate(),
        override val diffStatus: ReviseStatus = ReviseStatus.SHORTAGE
    ) : ReviseTrackingCode()

    /**
     * expectedQuantity has no default; for example, 10 gives diff -10.
     */
    data class RevisePackTrackingCode(
        override val trackingCis: String,
        override val expectedQuantity: BigDecimal,
        override val actualQuantity: BigDecimal = BigDecimal.ZERO,
        override val diff: BigDecimal = expectedQuantity.negate(),
        override val diffStatus: ReviseStatus = ReviseStatus.SHORTAGE,
        val nestedTrackingCode : List<ReviseUnitTrackingCode>
    ) : ReviseTrackingCode()

}
