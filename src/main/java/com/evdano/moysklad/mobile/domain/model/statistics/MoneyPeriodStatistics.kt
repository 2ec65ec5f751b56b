/*
 * Holds debit and credit totals with a series of MoneyValues; every field defaults to zero or
 * empty.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import java.math.BigDecimal

class MoneyPeriodStatistics(
    val debit: BigDecimal = BigDecimal.ZERO,
    val credit: BigDecimal = BigDecimal.ZERO,
    val series: List<MoneyValues> = arrayListOf()
)
