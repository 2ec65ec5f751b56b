package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

/**
 * The last fiscal memory error: its code and text, either of which may be absent.
 */
@Keep
data class FiscalMemoryErrorTO(
        val code: String?,
        val message: String?
)
