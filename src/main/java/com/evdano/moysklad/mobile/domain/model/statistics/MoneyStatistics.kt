/*
 * Compares money flows of a current and a previous period held as MoneyValues lists. Each getTotal
 * method sums one field, debit, credit or balance, into a Pair of (current, last), and its trend
 * method turns that Pair into a rounded percentage change. Those trend methods return fixed
 * results when the previous total is zero.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import androidx.core.util.Pair

import java.math.BigDecimal
import java.math.RoundingMode

class MoneyStatistics(
    val debit: BigDecimal = BigDecimal.ZERO,
    val credit: BigDecimal = BigDecimal.ZERO,
    val last: MutableList<MoneyValues> = arrayListOf(),
    val current: MutableList<MoneyValues> = arrayListOf()
) {

    /**
     * Returned when the previous total is zero but the current one is not.
     */
    val MAX_PROCENT: BigDecimal = BigDecimal(999)

    /**
     * Empty lists give zero; first is the current total, second the previous one.
     */
    fun getTotalDebit(): Pair<BigDecimal, BigDecimal> {
        var current = BigDecimal.ZERO
        this.current.forEach {
            current = current.plus(it.debit)
        }
        var last = BigDecimal.ZERO
        this.last.forEach {
            last = last.plus(it.debit)
        }
        return Pair(current, last)
    }

    /**
     * Example: current 150, last 100 gives 50/100 = 0.50 at scale 2, times 100 = 50.00; rounding
     * is on the ratio, so 1/3 yields 33.00.
     */
    fun getDebitTrend(): BigDecimal? {
        val totalDebit = getTotalDebit()
        // compareTo, unlike equals, treats 0.00 as zero.
        if (totalDebit.second?.compareTo(BigDecimal.ZERO) == 0 && totalDebit.first?.compareTo(
                BigDecimal.ZERO
            ) != 0
        ) {
            return MAX_PROCENT
        }
        // Both zero means no change, and this avoids dividing by zero.
        if (totalDebit.second?.compareTo(BigDecimal.ZERO) == 0 && totalDebit.first?.compareTo(
                BigDecimal.ZERO
            ) == 0
        ) {
            return BigDecimal(0)
        }
        // Last is nonzero here; current 80, last 100 gives -20.00.
        return totalDebit.second?.let { second ->
            totalDebit.first?.minus(second)
                ?.divide(totalDebit.second, 2, RoundingMode.HALF_UP)
                ?.multiply(BigDecimal(100))
        }
    }

    /**
     * Same zero handling and rounding as getDebitTrend, over credit totals.
     */
    fun getCreditTrend(): BigDecimal? {
        val totalCredit = getTotalCredit()
        if (totalCredit.second?.compareTo(BigDecimal.ZERO) == 0 && totalCredit.first?.compareTo(
                BigDecimal.ZERO
            ) != 0
        ) {
            return MAX_PROCENT
        }
        if (totalCredit.second?.compareTo(BigDecimal.ZERO) == 0 && totalCredit.first?.compareTo(
                BigDecimal.ZERO
            ) == 0
        ) {
            return BigDecimal(0)
        }
        return totalCredit.second?.let { second ->
            totalCredit.first?.minus(second)
                ?.divide(totalCredit.second, 2, RoundingMode.HALF_UP)
                ?.multiply(BigDecimal(100))
        }
    }

    fun getTotalCredit(): Pair<BigDecimal, BigDecimal> {
        var current = BigDecimal.ZERO
        this.current.forEach {
            current = current.plus(it.credit)
        }
        var last = BigDecimal.ZERO
        this.last.forEach {
            last = last.plus(it.credit)
        }
        return Pair(current, last)
    }

    /**
     * Same rules over balance; a negative previous total flips the sign: current 50, last -100
     * gives 150 / -100 = -1.50, so -150.00.
     */
    fun getBalanceTrend(): BigDecimal? {
        val totalBalance = getTotalBalance()
        if (totalBalance.second?.compareTo(BigDecimal.ZERO) == 0 && totalBalance.first?.compareTo(
                BigDecimal.ZERO
            ) != 0
        ) {
            return MAX_PROCENT
        }
        if (totalBalance.second?.compareTo(BigDecimal.ZERO) == 0 && totalBalance.first?.compareTo(
                BigDecimal.ZERO
            ) == 0
        ) {
            return BigDecimal(0)
        }
        return totalBalance.second?.let { second ->
            totalBalance.first?.minus(second)
                ?.divide(totalBalance.second, 2, RoundingMode.HALF_UP)
                ?.multiply(BigDecimal(100))
        }
    }

    /**
     * Sums balance per list as (current, last).
     */
    fun getTotalBalance(): Pair<BigDecimal, BigDecimal> {
        var current = BigDecimal.ZERO
        this.current.forEach {
            current = current.plus(it.balance)
        }
        var last = BigDecimal.ZERO
        this.last.forEach {
            last = last.plus(it.balance)
        }
        return Pair(current, last)
    }
}
