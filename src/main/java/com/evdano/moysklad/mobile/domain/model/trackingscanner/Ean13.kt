/*
 * Tags a raw scanned string as Ean13; only this module can construct it.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

class Ean13 internal constructor(rawCode: String) : ScannedBarcode(rawCode)
