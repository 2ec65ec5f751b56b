package com.evdano.moysklad.mobile.domain.model.trackingscanner

import java.io.Serializable

/**
 * A code read by the scanner, typed by its format. rawCode is the text exactly as scanned.
 */
sealed class ScannedBarcode(val rawCode: String) : Serializable {

    /**
     * The text to search assortment by; the raw code unless a subtype knows better.
     */
    open fun asSearchString(): String = rawCode
}
