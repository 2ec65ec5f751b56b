package com.evdano.moysklad.mobile.data.api.dto

/**
 * Исполнен
 */
data class NPerformedTO(
        val name: String?,
        val id: String? = null
)
