/*
 * Five string-valued permission entries for tasks: view, create, update, delete and done.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

data class TaskPermissionTO(
    val view: String,
    val create: String,
    val update: String,
    val delete: String,
    val done: String
)
