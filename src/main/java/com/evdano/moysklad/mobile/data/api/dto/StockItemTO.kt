/*
 * Carries one stock row parsed by Gson: identifying fields, a unit of measure, and BigDecimal
 * amounts for quantity, stock, reserve, in-transit, price and sale price.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import java.math.BigDecimal

/**
 * Because every parameter has a default, a no-argument constructor exists. Missing amounts arrive
 * as null rather than zero, so callers must handle null before doing arithmetic.
 */
data class StockItemTO(
        @SerializedName("uom")
        val uom: UomTO? = null,

        @SerializedName("quantity")
        val quantity: BigDecimal? = null,

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("externalCode")
        val externalCode: String? = null,

        @SerializedName("salePrice")
        val salePrice: BigDecimal? = null,

        @SerializedName("meta")
        val meta: MetaTO? = null,

        @SerializedName("price")
        val price: BigDecimal? = null,

        @SerializedName("reserve")
        val reserve: BigDecimal? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("stock")
        val stock: BigDecimal? = null,

        @SerializedName("article")
        val article: String? = null,

        @SerializedName("inTransit")
        val inTransit: BigDecimal? = null
)
