package com.evdano.moysklad.mobile.domain.utils

import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import java.math.BigDecimal

/**
 * Метод для определения статуса позиции пересчета по дельте
 */
fun diffStatus(diff: BigDecimal): ReviseStatus = when {
    // The comparison ignores scale, so 0.00 gives COMPLETE; a negative delta is a shortage.
    diff < 0.toBigDecimal() -> ReviseStatus.SHORTAGE
    diff > 0.toBigDecimal() -> ReviseStatus.SURPLUS
    else -> ReviseStatus.COMPLETE
}
