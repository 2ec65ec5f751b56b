/*
 * Carries a single view permission as a plain string value.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

data class BinaryPermissionTO(
    val view: String
)
