/*
 * Full assortment contract built on the slim one, adding stock figures, prices, tracking type,
 * VAT, images and barcodes; provideDescription simply returns the inherited description unless an
 * implementation overrides it.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode
import com.evdano.moysklad.mobile.domain.model.assortment.TrackingType
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice

import java.math.BigDecimal

interface IAssortment : IAssortmentSlim {
    /**
     * Stock figures are non-null BigDecimal, so implementations must supply a value such as zero
     * rather than null.
     */
    var stock: BigDecimal
    var reserve: BigDecimal
    var quantity: BigDecimal
    var inTransit: BigDecimal
    var minPrice: Price?
    var costPrice: Price?
    var salePrices: MutableList<Price>?
    var newSalePrices: List<NewPrice>?
    var trackingType: TrackingType
    /**
     * Read-only, unlike the sibling properties.
     */
    val folder: String?
    var vat: BigDecimal
    var images: List<Image>?
    var newBarcodes: MutableList<AssortmentBarcode>?

    fun provideDescription(): String? = description

    @Deprecated("use generateAssortmentTitleString utility method")
    fun generateTitleString(): String

    fun haveSerial(): Boolean

    fun provideBuyPrice(): Price?
}
