/*
 * Converts a wrapped list of assortment barcodes into API barcode objects, copying the five
 * barcode formats one to one; a wrapper holding null yields null rather than an empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.BarcodeTO
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function

class BarcodesToBarcodesTOMapper : Function<RxWrapper<List<AssortmentBarcode>>, List<BarcodeTO>?> {
    override fun apply(t: RxWrapper<List<AssortmentBarcode>>) = t.value?.map {
        BarcodeTO(ean13 = it.ean13, ean8 = it.ean8, upc = it.upc, code128 = it.code128, gtin = it.gtin)
    }
}
