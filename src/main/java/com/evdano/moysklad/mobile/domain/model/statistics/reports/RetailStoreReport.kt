/*
 * Mutable report for a retail store where every field starts null and is filled in by assignment
 * after construction.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.reports

import com.evdano.moysklad.mobile.domain.model.common.Environment
import com.evdano.moysklad.mobile.domain.model.common.RetailShift
import com.evdano.moysklad.mobile.domain.model.common.RetailStore
import com.evdano.moysklad.mobile.domain.model.common.SyncState

import java.math.BigDecimal

class RetailStoreReport {
    var retailstore: RetailStore? = null
    /**
     * The balance and proceed amounts stay null until assigned, so readers must handle the unset
     * case.
     */
    var balance: BigDecimal? = null
    var proceed: BigDecimal? = null
    var environment: Environment? = null
    var syncState: SyncState? = null

    //todo нужно ли это здесь?
    var retailshift: RetailShift? = null
}
