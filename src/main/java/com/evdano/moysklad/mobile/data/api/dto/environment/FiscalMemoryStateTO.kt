/*
 * Immutable fiscal memory status holding an optional error, a BigDecimal count of unsent documents
 * and the first unsent moment as text.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class FiscalMemoryStateTO(
        val error: FiscalMemoryErrorTO?,
        val notSendDocCount: BigDecimal?,
        val notSendFirstDocMoment: String?
)
