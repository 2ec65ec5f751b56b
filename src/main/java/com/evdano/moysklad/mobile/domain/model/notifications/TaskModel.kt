package com.evdano.moysklad.mobile.domain.model.notifications

import java.util.Date

/**
 * The task a task notification is about.
 */
data class TaskModel(
    val id: String?,
    val name: String?,
    val deadline: Date?
)
