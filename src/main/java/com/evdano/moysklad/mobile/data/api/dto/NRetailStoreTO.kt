package com.evdano.moysklad.mobile.data.api.dto

/**
 * Розничная точка
 *
 * @property id идентификатор
 * @property name наименование
 */
data class NRetailStoreTO (
        val id: String?,
        val name: String?
)
