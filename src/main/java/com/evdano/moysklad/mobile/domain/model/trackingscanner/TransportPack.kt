/*
 * Partial tracking code with a serial and raw text, passing null as its first argument.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

class TransportPack(
        serial: String,
        rawCode: String
) : PartialTrackingCode(null, serial, rawCode)
