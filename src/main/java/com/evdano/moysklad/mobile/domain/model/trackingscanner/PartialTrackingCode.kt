/*
 * Holds a scanned tracking code split into an optional gtin and a serial, keeping the raw scan,
 * and renders it as text. The output depends on the sealed subclass. Tobacco units join gtin and
 * serial directly, and TransportPack uses only the serial. The other variants put the 01 and 21
 * identifiers in front of gtin and serial.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

sealed class PartialTrackingCode(val gtin: String?, val serial: String, rawCode: String) :
        ScannedBarcode(rawCode) {
    companion object {
        const val ID_GTIN = "01"
        const val ID_SERIAL = "21"
        const val GS1 = "\u001D"
    }

    /**
     *  Format without delimiters
     */
    fun shortFormat(): String = when (this) {
        is TobaccoUnitTrackingCode -> "$gtin$serial"
        is TobaccoPackTrackingCode,
        is PhotoElectronicsTrackingCode,
        is OtherGroupsTrackingCode -> "$ID_GTIN$gtin$ID_SERIAL$serial"
        is TransportPack -> serial
    }

    /**
     * Like shortFormat but with the identifiers in parentheses: gtin X and serial Y give
     * (01)X(21)Y.
     */
    fun shortWithParenthesisFormat(): String = when (this) {
        is TobaccoUnitTrackingCode -> "$gtin$serial"
        is TobaccoPackTrackingCode,
        is PhotoElectronicsTrackingCode,
        is OtherGroupsTrackingCode -> "($ID_GTIN)$gtin($ID_SERIAL)$serial"
        is TransportPack -> serial
    }

    /**
     * Searches by gtin when it is set, and by rawCode when gtin is null.
     */
    override fun asSearchString() = gtin ?: rawCode
}
