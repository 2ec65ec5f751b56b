/*
 * Tags a raw scanned string as Code128; only this module can construct it.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

class Code128 internal constructor(rawCode: String) : ScannedBarcode(rawCode)
