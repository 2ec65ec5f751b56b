/*
 * One dated point of a statistics series, holding a quantity and a sum that each default to zero;
 * as a data class it compares by value.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class DateValueTO(
    @SerializedName("date") val date: String,
    @SerializedName("quantity") val quantity: BigDecimal = BigDecimal.ZERO,
    @SerializedName("sum") val sum: BigDecimal = BigDecimal.ZERO
)
