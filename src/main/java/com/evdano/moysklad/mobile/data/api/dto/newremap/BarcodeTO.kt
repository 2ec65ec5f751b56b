/*
 * Holds an item's barcodes by format, and any format may be null.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

data class BarcodeTO(
    val ean13: String?,
    val ean8: String?,
    val upc: String?,
    val code128: String?,
    val gtin: String?
)
