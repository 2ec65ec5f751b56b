/*
 * Maps a BarcodeWM to the ScannedBarcode subtype that matches its type, passing the value through
 * unchanged.
 */
package com.evdano.moysklad.mobile.view.good.vm

import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Code128
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean13
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean8
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Gtin
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Upc
import io.reactivex.functions.Function

class BarcodeWMToScannedBarcodeMapper : Function<BarcodeWM, ScannedBarcode> {
    override fun apply(barcode: BarcodeWM) : ScannedBarcode{
        // The when has no else branch, so it compiles only while these five branches cover every
        // BarcodeType; adding a new type becomes a compile error here until a branch is added for
        // it.
        return when (barcode.type) {
            BarcodeType.CODE128 -> {
                Code128(barcode.value)
            }
            BarcodeType.EAN13 -> {
                Ean13(barcode.value)
            }
            BarcodeType.EAN8 -> {
                Ean8(barcode.value)
            }
            BarcodeType.UPC -> {
                Upc(barcode.value)
            }
            BarcodeType.GTIN -> {
                Gtin(barcode.value)
            }
        }
    }
}
