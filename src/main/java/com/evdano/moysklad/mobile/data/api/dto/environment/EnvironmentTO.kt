/*
 * Transfer object for the point-of-sale environment; @Keep stops code shrinking from renaming or
 * removing it, and unset parts stay null.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

/**
 * The environment of a point of sale: its OS, device, cash register software and cheque printer.
 * Every part may be absent.
 */
@Keep
class EnvironmentTO {
    var os: String? = null
    var device: String? = null
    var software: SoftwareTO? = null
    var chequePrinter: ChequePrinterTO? = null
}
