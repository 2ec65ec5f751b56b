/*
 * Mutable, with a no-argument constructor; @Keep stops shrinking from removing or renaming it.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

/**
 * The cheque printer's driver; either field may be absent.
 */
@Keep
class DriverTO {
    var name: String? = null
    var version: String? = null
}
