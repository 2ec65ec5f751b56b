/*
 * Holds only an optional fiscal data version, which defaults to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

@Keep
class FiscalMemoryTO(
    val fiscalDataVersion: String? = null
)
