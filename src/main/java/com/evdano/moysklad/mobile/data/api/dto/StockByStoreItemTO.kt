/*
 * Holds one named entry's reserve, stock and in-transit amounts, along with its meta, as read from
 * JSON.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

/**
 * Amounts use BigDecimal, so fractional quantities parse without floating-point rounding; an
 * absent amount is null, not zero.
 */
data class StockByStoreItemTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("reserve")
        val reserve: BigDecimal? = null,

        @SerializedName("stock")
        val stock: BigDecimal? = null,

        @SerializedName("inTransit")
        val inTransit: BigDecimal? = null

)
