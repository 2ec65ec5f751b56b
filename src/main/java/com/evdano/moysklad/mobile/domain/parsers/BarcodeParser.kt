/*
 * Classifies a scanned string by its cleaned length. Lengths 8, 12, 13 and 14 map straight to the
 * fixed-length barcode types. Any other length is first offered to TrackingCodeParser, then kept
 * as Code128 if it is short enough.
 */
package com.evdano.moysklad.mobile.domain.parsers

import com.evdano.moysklad.mobile.common.utils.trimAndRemoveAsciiControlCharacters
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Code128
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean13
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean8
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Gtin
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Upc

class BarcodeParser {

    fun parseString(inputString: String): ScannedBarcode? {
        // A string that is empty after trimming and stripping control characters counts as no
        // scan, so the result is null.
        val value = inputString.trimAndRemoveAsciiControlCharacters().ifEmpty { null } ?: return null
        return when (value.length) {
            EAN_8_CODE_LENGTH -> Ean8(value)
            UPC_CODE_LENGTH -> Upc(value)
            EAN_13_CODE_LENGTH -> Ean13(value)
            GTIN_CODE_LENGTH -> Gtin(value)
            else -> {
                // For example, a 30-character string that matches no tracking pattern becomes
                // Code128, while a 200-character one gives null.
                TrackingCodeParser().parseString(value) ?: when (value.length <= CODE128_MAX_LENGTH) {
                    true -> Code128(value)
                    else -> null
                }
            }
        }
    }

    companion object {
        private const val CODE128_MAX_LENGTH = 128
        private const val EAN_8_CODE_LENGTH = 8
        private const val EAN_13_CODE_LENGTH = 13
        private const val GTIN_CODE_LENGTH = 14
        private const val UPC_CODE_LENGTH = 12
    }

}
