/*
 * Scanned barcode that passes its raw code up and adds no members.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

class Upc(
        rawCode: String
) : ScannedBarcode(rawCode)
