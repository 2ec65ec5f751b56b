/*
 * Holds an item barcode with one nullable field per format, plus a fallback display value and a
 * blanked copy that keeps which formats are set.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import java.io.Serializable

data class AssortmentBarcode(
        var ean13: String? = null,
        var ean8: String? = null,
        var upc: String? = null,
        var code128: String? = null,
        var gtin: String? = null
): Serializable {

    /**
     * Takes the first non-null field in order ean13, ean8, upc, code128, gtin, so a set empty
     * string still wins; all null gives "".
     */
    val barcodeValue: String get() = ean13 ?: ean8 ?: upc ?: code128 ?: gtin ?: ""

    /**
     * Clears the text but keeps which formats exist: ean8 "123" becomes "", and null stays null.
     */
    fun emptyCopy(): AssortmentBarcode {
        return this.copy(
            ean13 = if (this.ean13 != null) "" else null,
            ean8 = if (this.ean8 != null) "" else null,
            upc = if (this.upc != null) "" else null,
            code128 = if (this.code128 != null) "" else null,
            gtin = if (this.gtin != null) "" else null
        )
    }

    companion object {
        @JvmOverloads fun getEan13(ean13Code: String = "") = AssortmentBarcode(ean13Code)
    }
}
