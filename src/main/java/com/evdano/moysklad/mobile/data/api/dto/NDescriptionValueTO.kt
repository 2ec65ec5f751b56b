/*
 * Holds a nullable empty flag plus orNull and defined strings; description and deadline changes
 * both use it.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NDescriptionValueTO(
        val empty: Boolean?,
        val orNull: String?,
        val defined: String?
)
