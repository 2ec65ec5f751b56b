/*
 * Compares two lists of dated quantity and sum values, current and last, and turns their totals
 * into percentage trends. totalQuantity and totalSum recompute both totals on every read, so the
 * public mutable lists can be filled at any time before reading. quantityTrend and sumTrend read
 * those totals and apply the same rules: a zero last total gives MAX_PROCENT or zero, and
 * otherwise the result is the relative change times 100. Equality and hashing use only the two
 * lists.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import androidx.core.util.Pair
import java.math.BigDecimal
import java.math.RoundingMode

class OperationStatistics(
    val last: MutableList<Values> = mutableListOf(),
    val current: MutableList<Values> = mutableListOf()
) {
    /**
     * This value is returned as the trend when the last total is zero but the current one is not,
     * where the percentage would otherwise divide by zero.
     */
    val MAX_PROCENT = BigDecimal(999)

    /**
     * The result is Pair(first = current total, second = last total), and an empty list
     * contributes zero.
     */
    val totalQuantity: Pair<BigDecimal, BigDecimal>
        get() {
            var sumCurrent = BigDecimal.ZERO
            for (i in current) {
                sumCurrent = sumCurrent.add(i.quantity)
            }
            var sumLast = BigDecimal.ZERO
            for (i in last) {
                sumLast = sumLast.add(i.quantity)
            }
            return Pair(sumCurrent, sumLast)
        }
    val quantityTrend: BigDecimal?
        get() {
            val pair = totalQuantity
            // For growth from zero, where last is 0 and current is nonzero, the trend reports 999
            // instead of dividing.
            if ((pair.second /* = java.math.BigDecimal */ != null && pair.second /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0) && (pair.first /* = java.math.BigDecimal */ == null || pair.first /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) != 0)
            ) {
                return MAX_PROCENT
            }
            // When both totals are zero the trend is 0. Otherwise (current - last) is divided by
            // last at scale 2 before multiplying by 100, so the percentage is rounded to whole
            // points: current 15 and last 10 give 0.50 and then 50.00, while current 10 and last 3
            // give 2.33 and then 233.00.
            return if (pair.second /* = java.math.BigDecimal */ != null && pair.second /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0 && pair.first /* = java.math.BigDecimal */ != null && pair.first /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0
            ) {
                BigDecimal(0)
            } else if (pair.second /* = java.math.BigDecimal */ == null) null
            else pair.first /* = java.math.BigDecimal */?.subtract(pair.second)
                ?.divide(pair.second, 2, RoundingMode.HALF_UP)
                ?.multiply(BigDecimal(100))
        }
    /**
     * Applies the same rules as quantityTrend to totalSum.
     */
    val sumTrend: BigDecimal?
        get() {
            val pair = totalSum
            if ((pair.second /* = java.math.BigDecimal */ != null && pair.second /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0) && (pair.first /* = java.math.BigDecimal */ == null || pair.first /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) != 0)
            ) {
                return MAX_PROCENT
            }
            return if (pair.second /* = java.math.BigDecimal */ != null && pair.second /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0 && pair.first /* = java.math.BigDecimal */ != null && pair.first /* = java.math.BigDecimal */?.compareTo(
                    BigDecimal.ZERO
                ) == 0
            ) {
                BigDecimal(0)
            } else if (pair.second /* = java.math.BigDecimal */ == null) null
            else pair.first /* = java.math.BigDecimal */?.subtract(pair.second)
                ?.divide(pair.second, 2, RoundingMode.HALF_UP)
                ?.multiply(BigDecimal(100))
        }
    /**
     * Has the same shape as totalQuantity, but adds up each Values.sum.
     */
    val totalSum: Pair<BigDecimal, BigDecimal>
        get() {
            var sumCurrent = BigDecimal.ZERO
            for (i in current) {
                sumCurrent = sumCurrent.add(i.sum)
            }
            var sumLast = BigDecimal.ZERO
            for (i in last) {
                sumLast = sumLast.add(i.sum)
            }
            return Pair(sumCurrent, sumLast)
        }

    /**
     * Two instances are equal when both lists are equal element by element, and the derived totals
     * are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationStatistics) return false
        if (last != other.last) return false
        if (current != other.current) return false
        return true
    }

    /**
     * Combines both list hashes so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = last.hashCode()
        result = 31 * result + current.hashCode()
        return result
    }
}
