/*
 * Holds one inventory position for Gson, with quantity, price, discount, reserve, in-transit and
 * sum as BigDecimal, VAT as Int, and assortment nested.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import java.math.BigDecimal

data class NewInventoryPositionTO(

        @SerializedName("quantity")
        val quantity: BigDecimal? = null,

        @SerializedName("assortment")
        val assortment: NewAssortmentTO? = null,

        @SerializedName("price")
        val price: BigDecimal? = null,

        @SerializedName("vat")
        val vat: Int? = null,

        @SerializedName("discount")
        val discount: BigDecimal? = null,

        @SerializedName("reserve")
        val reserve: BigDecimal? = null,

        @SerializedName("inTransit")
        val inTransit: BigDecimal? = null,

        @SerializedName("sum")
        val sum: BigDecimal? = null,

        val correctionAmount: BigDecimal? = null,
        val calculatedQuantity: BigDecimal? = null,
        val correctionSum: BigDecimal? = null
)
