/*
 * Holds a nullable name and an optional id that defaults to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

data class NotificationsPerformedByTO(
    val name: String?,
    val id: String? = null
)
