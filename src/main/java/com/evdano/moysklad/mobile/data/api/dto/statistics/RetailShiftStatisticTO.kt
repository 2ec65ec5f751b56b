/*
 * Per-shift retail figures tied to one RetailShiftTO: counts and sums for sales, returns,
 * prepayments, prepayment returns and drawer cash-in and cash-out, plus a cash and non-cash split,
 * proceed and profit.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import java.math.BigDecimal

/**
 * Every figure is nullable and defaults to null, so callers must treat null as absent.
 */
class RetailShiftStatisticTO(
    var retailShift: RetailShiftTO? = null,
    var salesQuantity: BigDecimal? = null,
    var salesSum: BigDecimal? = null,
    var cashSum: BigDecimal? = null,
    var nocashSum: BigDecimal? = null,
    var returnsQuantity: BigDecimal? = null,
    var returnsSum: BigDecimal? = null,
    var prepaymentsQuantity: BigDecimal? = null,
    var prepaymentsSum: BigDecimal? = null,
    var prepaymentReturnsQuantity: BigDecimal? = null,
    var prepaymentReturnsSum: BigDecimal? = null,
    var retaildrawercashinQuantity: BigDecimal? = null,
    var retaildrawercashinSum: BigDecimal? = null,
    var retaildrawercashoutQuantity: BigDecimal? = null,
    var retaildrawercashoutSum: BigDecimal? = null,
    var proceed: BigDecimal? = null,
    var profit: BigDecimal? = null
)
