package com.evdano.moysklad.mobile.domain.model.notifications

/**
 * The employee whose action raised a task notification.
 */
data class PerformedByModel(
    val id: String?,
    val name: String?
)
