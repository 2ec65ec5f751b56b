/*
 * Turns an AssortmentBarcode into a BarcodeWM holding its barcodeValue and a type read from
 * whichever code property is set.
 */
package com.evdano.moysklad.mobile.view.good.vm

import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import io.reactivex.functions.Function

class AssortmentBarcodeToBarcodeWMMapper : Function<AssortmentBarcode, BarcodeWM> {
    override fun apply(assortmentBarcode: AssortmentBarcode) : BarcodeWM {
        val value = assortmentBarcode.barcodeValue
        // Checked in this order, so if several properties are non-null the first wins, e.g. ean8
        // and gtin both set gives EAN8; none set gives CODE128.
        val type =  when {
            assortmentBarcode.ean8 != null -> BarcodeType.EAN8
            assortmentBarcode.ean13 != null -> BarcodeType.EAN13
            assortmentBarcode.gtin != null -> BarcodeType.GTIN
            assortmentBarcode.upc != null -> BarcodeType.UPC
            else -> BarcodeType.CODE128
        }

        return BarcodeWM(value, type)
    }
}
