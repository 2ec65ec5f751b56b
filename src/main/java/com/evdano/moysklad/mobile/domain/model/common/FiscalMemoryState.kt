/*
 * Fiscal memory status: an error, an unsent document count and the first unsent moment as raw
 * text.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable
import java.math.BigDecimal

class FiscalMemoryState(
        val error: FiscalMemoryError?,
        val notSendDocCount: BigDecimal?,
        val notSendFirstDocMoment: String?
) : Serializable
