package com.evdano.moysklad.mobile.data.api.dto

import java.util.Date

/**
 * Изменения
 */
data class NDeadlineChangeTO(
        val newValueLocal: Date?,
        val oldValueLocal: Date?,
        val newValue: NDescriptionValueTO?,
        val oldValue: NDescriptionValueTO?
)
