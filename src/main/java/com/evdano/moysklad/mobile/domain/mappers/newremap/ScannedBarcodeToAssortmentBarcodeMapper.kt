/*
 * Turns a scanned barcode wrapped in RxWrapper into an AssortmentBarcode wrapper, filling exactly
 * one barcode field chosen by the kind of scanned code. An empty wrapper, or a code whose search
 * string is blank, yields a wrapper of null rather than an error. Downstream steps must therefore
 * handle that empty value.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Code128
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean13
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean8
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Gtin
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Upc
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function

class ScannedBarcodeToAssortmentBarcodeMapper : Function<RxWrapper<out ScannedBarcode>, RxWrapper<out AssortmentBarcode>> {
    override fun apply(t: RxWrapper<out ScannedBarcode>): RxWrapper<AssortmentBarcode> {
        val rawCode = t.value
        val barcode: AssortmentBarcode? = if (rawCode == null || rawCode.asSearchString().isBlank()) {
            null
        } else {
            // The when has no else branch, so any new ScannedBarcode subtype needs its own branch
            // here.
            when(rawCode) {
                is Ean8 -> AssortmentBarcode().apply { ean8 = rawCode.asSearchString() }
                is Ean13 -> AssortmentBarcode().apply { ean13 = rawCode.asSearchString() }
                is Upc -> AssortmentBarcode().apply { upc = rawCode.asSearchString() }
                is Gtin -> AssortmentBarcode().apply { gtin = rawCode.asSearchString() }
                is PartialTrackingCode -> AssortmentBarcode().apply { setForTrackingCode(rawCode) }
                is Code128 -> AssortmentBarcode().apply { code128 = rawCode.asSearchString() }
            }
        }
        return RxWrapper.valueOf(barcode)
    }

    /**
     * A tracking code that has a GTIN fills gtin. Without one, its whole raw code goes into
     * code128, not the search string checked above.
     */
    private fun AssortmentBarcode.setForTrackingCode(barcode: PartialTrackingCode) {
        if (barcode.gtin == null) code128 = barcode.rawCode else gtin = barcode.gtin
    }
}
