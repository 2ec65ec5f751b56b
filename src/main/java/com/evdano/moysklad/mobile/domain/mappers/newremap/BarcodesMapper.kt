package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.BarcodeTO
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import io.reactivex.functions.Function

class BarcodesMapper : Function<List<BarcodeTO>, List<AssortmentBarcode>> {

    override fun apply(t: List<BarcodeTO>): List<AssortmentBarcode> {
        // Null entries are dropped before mapping. All five barcode formats are copied unchanged,
        // with gtin carried into gTIN.
        return t.filterNotNull().map {
            AssortmentBarcode(
                ean13 = it.ean13,
                ean8 = it.ean8,
                upc = it.upc,
                code128 = it.code128,
                gTIN = it.gtin
            )
        }
    }
}
