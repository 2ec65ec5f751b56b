/*
 * Mutable holder for a counterparty's statistics: demand and return counts and sums, balance,
 * profit, discounts and average receipt. Every field starts null and no constructor sets them, so
 * callers fill them one by one.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.math.BigDecimal

class CounterpartyReport {
    var id: Id? = null
    var updated: String? = null
    var averageReceipt: BigDecimal? = null
    var balance: BigDecimal? = null
    var counterparty: Counterparty? = null
    var demandsCount: BigDecimal? = null
    var demandsSum: BigDecimal? = null
    var discountsSum: BigDecimal? = null
    /**
     * Dates here stay strings, unlike Contract.moment, which is a Date.
     */
    var firstDemandDate: String? = null
    var lastDemandDate: String? = null
    var lastEventDate: String? = null
    var lastEventText: String? = null
    var profit: BigDecimal? = null
    var returnsCount: BigDecimal? = null
    var returnsSum: BigDecimal? = null
}
