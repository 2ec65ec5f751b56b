/*
 * Pairs required retail-store sale statistics with an optional environment and an optional sync
 * state, all fixed at construction.
 */
package com.evdano.moysklad.mobile.domain.model.statistics.reports

import com.evdano.moysklad.mobile.domain.model.common.Environment
import com.evdano.moysklad.mobile.domain.model.common.SyncState
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics

class RetailStoreComplexReport(
        val environment: Environment?,
        val syncState: SyncState?,
        val retailStoreSaleStatistics: OperationStatistics
)
