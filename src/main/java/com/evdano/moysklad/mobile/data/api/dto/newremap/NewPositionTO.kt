/*
 * Describes one document position as Gson reads it from JSON: quantity, price, reserve and
 * shipment figures, nested assortment, gtd and NewCountryTO objects, plus correction figures and
 * tracking codes.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.TrackingCodeTO
import java.math.BigDecimal

/**
 * Quantities and money amounts are BigDecimal so decimal values keep their exact digits, while vat
 * is an Int. The last six properties carry no SerializedName, so Gson matches them by property
 * name under its default naming.
 */
data class NewPositionTO(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("quantity") val quantity: BigDecimal?,
    @SerializedName("assortment") val assortment: NewerAssortmentTO?,
    @SerializedName("meta") val meta: MetaTO?,
    @SerializedName("price") val price: BigDecimal?,
    @SerializedName("vat") val vat: Int?,
    @SerializedName("discount") val discount: BigDecimal?,
    @SerializedName("id") val id: String?,
    @SerializedName("reserve") val reserve: BigDecimal?,
    @SerializedName("inTransit") val inTransit: BigDecimal?,
    @SerializedName("sum") val sum: BigDecimal?,
    @SerializedName("shipped") val shipped: BigDecimal?,
    @SerializedName("gtd") val gtd: GtdTO?,
    @SerializedName("country") val country: NewCountryTO?,
    val correctionAmount: BigDecimal?,
    val calculatedQuantity: BigDecimal?,
    val correctionSum: BigDecimal?,
    val reason: String?,
    val cost: BigDecimal?,
    val trackingCodes: List<TrackingCodeTO>?
)
