/*
 * Copies each network barcode's ean13, ean8, upc, code128 and gtin into a new AssortmentBarcode,
 * keeping input order.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.BarcodeTO
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import javax.inject.Inject

class NewBarcodesMapper @Inject constructor() {
    fun fromNetwork(t: List<BarcodeTO>): MutableList<AssortmentBarcode> {
        // mapTo fills a fresh mutable list, so callers may add to the result.
        return t.mapTo(mutableListOf()) {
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
