package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

/**
 * The retail shift of a retail shift notification: when it opened and its proceeds.
 */
data class RetailShiftModel(
    val href: String?,
    val id: String,
    val name: String,
    val open: Date?,
    val proceed: String?
)
