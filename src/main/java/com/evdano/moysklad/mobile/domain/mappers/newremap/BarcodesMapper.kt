package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.BarcodeTO
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import io.reactivex.functions.Function

class BarcodesMapper : Function<List<BarcodeTO>, MutableList<AssortmentBarcode>> {

    override fun apply(t: List<BarcodeTO>): MutableList<AssortmentBarcode> {
        // Null entries are dropped before mapping. All five barcode formats are copied unchanged,
        // with gtin carried over.
        return t.filterNotNull().mapTo(mutableListOf()) {
            AssortmentBarcode(
                ean13 = it.ean13,
                ean8 = it.ean8,
                upc = it.upc,
                code128 = it.code128,
                gtin = it.gtin
            )
        }
    }
}
