/*
 * Holds one dated point of debit, credit and balance amounts, each defaulting to zero.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import java.math.BigDecimal
import java.util.Date

class MoneyValues(
    val date: Date,
    val debit: BigDecimal = BigDecimal.ZERO,
    val credit: BigDecimal = BigDecimal.ZERO,
    val balance: BigDecimal = BigDecimal.ZERO
)
