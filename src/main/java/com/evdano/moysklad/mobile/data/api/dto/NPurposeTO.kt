/*
 * Holds mutable id, date and name fields that all default to null, so NPurposeTO() builds an empty
 * instance.
 */
package com.evdano.moysklad.mobile.data.api.dto

import java.util.Date

data class NPurposeTO(
        var id: String? = null,
        var date: Date? = null,
        var name: String? = null
)
