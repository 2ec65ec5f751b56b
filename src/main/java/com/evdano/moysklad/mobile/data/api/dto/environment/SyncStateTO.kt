/*
 * Combines a sync report, the last check moment and a fiscal memory state, each of which may be
 * null.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

@Keep
data class SyncStateTO(
        val sync: SyncReportTO?,
        val lastCheckMoment: String?,
        val fiscalMemory: FiscalMemoryStateTO?
)
