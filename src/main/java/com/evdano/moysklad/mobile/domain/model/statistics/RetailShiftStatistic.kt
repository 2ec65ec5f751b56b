/*
 * A mutable bundle of one retail shift's totals: counts and sums for sales, returns, prepayments,
 * prepayment returns and cash drawer in and out movements, plus cash and non-cash sums, proceeds
 * and profit. Only retailShift may be null, and every figure must be supplied.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

import com.evdano.moysklad.mobile.domain.model.common.RetailShift
import java.math.BigDecimal

class RetailShiftStatistic(
    var retailShift: RetailShift? = null,
    var salesQuantity: BigDecimal,
    var salesSum: BigDecimal,
    var cashSum: BigDecimal,
    var nocashSum: BigDecimal,
    var returnsQuantity: BigDecimal,
    var returnsSum: BigDecimal,
    var prepaymentsQuantity: BigDecimal,
    var prepaymentsSum: BigDecimal,
    var prepaymentReturnsQuantity: BigDecimal,
    var prepaymentReturnsSum: BigDecimal,
    var retaildrawercashinQuantity: BigDecimal,
    var retaildrawercashinSum: BigDecimal,
    var retaildrawercashoutQuantity: BigDecimal,
    var retaildrawercashoutSum: BigDecimal,
    var proceed: BigDecimal,
    var profit: BigDecimal
)
