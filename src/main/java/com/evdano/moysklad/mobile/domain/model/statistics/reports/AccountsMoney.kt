/*
 * Holds a money balance tied to an optional organization and an optional bank account; the balance
 * is zero when the caller omits it.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.reports

import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

import java.math.BigDecimal

class AccountsMoney(
        val organization: Counterparty?,
        val account: BankAccount?,
        val balance: BigDecimal = BigDecimal.ZERO
)
