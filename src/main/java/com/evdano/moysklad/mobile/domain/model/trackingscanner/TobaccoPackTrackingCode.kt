/*
 * PartialTrackingCode variant whose formats prefix gtin and serial with 01 and 21.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

class TobaccoPackTrackingCode internal constructor(
    gtin: String, serial: String, rawCode: String
) : PartialTrackingCode(gtin, serial, rawCode)
