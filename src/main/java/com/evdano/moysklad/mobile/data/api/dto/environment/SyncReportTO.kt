/*
 * Immutable sync result holding a message and the last attempt moment, both non-null text.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

@Keep
data class SyncReportTO(
        val message: String,
        val lastAttempMoment: String
)
