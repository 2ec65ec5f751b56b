package com.evdano.moysklad.mobile.domain.model.notifications

/**
 * The point of sale of a retail shift notification.
 */
data class RetailStoreModel(
    val href: String?,
    val id: String,
    val name: String
)
