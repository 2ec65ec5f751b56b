/*
 * Serializable, immutable record of a cheque printer's vendor, name, serial, driver details and
 * fiscal data versions, each nullable.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

class ChequePrinter(
    val vendor: String?,
    val name: String?,
    val serial: String?,
    val fiscalDataVersion: String?,
    val driverName: String?,
    val driverVersion: String?,
    val fiscalMemoryDataVersion: String?
) : Serializable
