/*
 * Pairs new and old NDescriptionValueTO values, either of which may be null.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NDescriptionChangeTO(
        val newValue: NDescriptionValueTO?,
        val oldValue: NDescriptionValueTO?
)
