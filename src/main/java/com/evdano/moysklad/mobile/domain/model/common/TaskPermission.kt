/*
 * Holds serializable string permission values for viewing, creating, updating, deleting and
 * completing tasks.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

data class TaskPermission(
        val view: String,
        val create: String,
        val update: String,
        val delete: String,
        val done: String
) : Serializable
