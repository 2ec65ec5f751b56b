/*
 * Holds a task's id, name and deadline, all kept as non-null strings.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

data class NotificationsTaskParamsTO(
    val id: String,
    val name: String,
    val deadline: String
)
