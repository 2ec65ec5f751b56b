/*
 * Holds one string value for each action permission, and approve and print default to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

data class EntityPermissionTO(
    val view: String,
    val create: String,
    val update: String,
    val delete: String,
    val approve: String? = null,
    val print: String? = null
)
