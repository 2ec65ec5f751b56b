package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * The last error of the fiscal memory: its code and message, either of which may be null.
 */
class FiscalMemoryError(
        val code: String?,
        val message: String?
) : Serializable
