/*
 * Serializable snapshot of the operating system, device, software and cheque printer.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

class Environment(
        val os: String?,
        val device: String?,
        val software: Software?,
        val chequePrinter: ChequePrinter?
) : Serializable
