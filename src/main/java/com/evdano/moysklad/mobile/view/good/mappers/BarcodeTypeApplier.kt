/*
 * Rebuilds an AssortmentBarcode so that its barcodeValue sits in the property named by the given
 * BarcodeType, for use as an RxJava BiFunction.
 */
package com.evdano.moysklad.mobile.view.good.mappers

import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import io.reactivex.functions.BiFunction

class BarcodeTypeApplier : BiFunction<AssortmentBarcode, BarcodeType, AssortmentBarcode> {
    /**
     * Only barcodeValue is read from the input; GTIN, EAN13, UPC and EAN8 each get their own
     * property and every other type falls to code128.
     */
    override fun apply(assortmentBarcode: AssortmentBarcode, barcodeType: BarcodeType) = when(barcodeType) {
        BarcodeType.GTIN -> {
            AssortmentBarcode(gtin = assortmentBarcode.barcodeValue)
        }
        BarcodeType.EAN13 -> {
            AssortmentBarcode(ean13 = assortmentBarcode.barcodeValue)
        }
        BarcodeType.UPC -> {
            AssortmentBarcode(upc = assortmentBarcode.barcodeValue)
        }
        BarcodeType.EAN8 -> {
            AssortmentBarcode(ean8 = assortmentBarcode.barcodeValue)
        }
        else -> {
            AssortmentBarcode(code128 = assortmentBarcode.barcodeValue)
        }
    }
}
