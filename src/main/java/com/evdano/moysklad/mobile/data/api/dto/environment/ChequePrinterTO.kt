/*
 * Mutable holder describing a cheque printer; every property starts null, so any unset field stays
 * null.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

@Keep
class ChequePrinterTO {
    var fiscalDataVersion: String? = null
    var vendor: String? = null
    var name: String? = null
    var driver: DriverTO? = null
    var serial: String? = null
    var fiscalMemory: FiscalMemoryTO? = null
}
