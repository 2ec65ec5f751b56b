/*
 * Gson model of a retail shift position. It reaches its assortment through a nested meta wrapper
 * and carries quantities and money amounts as BigDecimal, so decimal values are not rounded
 * through floating point.
 */
package com.evdano.moysklad.mobile.data.api.dto.retailstore

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so callers must handle absent keys such as a
 * missing image, assortment or total.
 */
data class RetailShiftPositionTO(
    @SerializedName("assortment") val assortment: RetailShiftAssortmentTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("article") val article: String? = null,
    @SerializedName("quantity") val quantity: BigDecimal? = null,
    @SerializedName("uom") val uom: String? = null,
    @SerializedName("meanPrice") val meanPrice: BigDecimal? = null,
    @SerializedName("discountSum") val discountSum: BigDecimal? = null,
    @SerializedName("total") val total: BigDecimal? = null,
    @SerializedName("image") val image: ImageTO? = null
)
