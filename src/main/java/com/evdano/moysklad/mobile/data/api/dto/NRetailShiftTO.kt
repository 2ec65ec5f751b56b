package com.evdano.moysklad.mobile.data.api.dto

import java.math.BigDecimal
import java.util.Date

/**
 * Кассовая смена
 *
 * @property id идентификатор
 * @property name наименование
 * @property open открыта
 * @property close закрыта
 * @property proceed выручка
 */
data class NRetailShiftTO(
        val id: String?,
        val name: String?,
        val open: Date?,
        val close: Date?,
        val proceed: BigDecimal?
)
