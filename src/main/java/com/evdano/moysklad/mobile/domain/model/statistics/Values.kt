/*
 * One dated point of quantity and sum, both defaulting to zero, which OperationStatistics totals.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import java.math.BigDecimal
import java.util.Date

class Values(
    val date: Date,
    val quantity: BigDecimal = BigDecimal.ZERO,
    val sum: BigDecimal = BigDecimal.ZERO
)
