/*
 * Describes a product variant as Gson reads it from JSON, binding each property to its key and
 * parsing nested objects and lists into their transfer types, including the parent ProductTO,
 * characteristics, sale prices and barcodes.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO
import java.math.BigDecimal

/**
 * All properties default to null, so an absent list stays null rather than empty and callers must
 * check for both; buyPrice is a structured PriceTO while minPrice is a bare decimal, and any use
 * of this class raises a deprecation warning.
 */
@Deprecated(message = "Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class ProductVariantTO(
    @SerializedName("buyPrice") val buyPrice: PriceTO? = null,
    @SerializedName("characteristics") val characteristics: List<CharacteristicsItemTO>? = null,
    @SerializedName("product") val product: ProductTO? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("salePrices") val salePrices: List<SalePricesItemTO>? = null,
    @SerializedName("minPrice") val minPrice: BigDecimal? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("version") val version: BigDecimal? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("barcodes") val barcodes: List<String>? = null
)
