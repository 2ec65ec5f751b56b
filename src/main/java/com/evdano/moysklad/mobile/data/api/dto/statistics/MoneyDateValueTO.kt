/*
 * One dated point of a money series, holding credit, debit and balance that each default to zero
 * when omitted; as a plain class it compares by identity.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class MoneyDateValueTO(
    @SerializedName("date") val date: String,
    @SerializedName("credit") val credit: BigDecimal = BigDecimal.ZERO,
    @SerializedName("debit") val debit: BigDecimal = BigDecimal.ZERO,
    @SerializedName("balance") val balance: BigDecimal = BigDecimal.ZERO
)
