/*
 * Money totals for a period: credit and debit sums that default to zero, an optional meta
 * reference, and an optional per-date series of MoneyDateValueTO points; the class is open for
 * subclassing.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

import java.math.BigDecimal

open class MoneyStatisticsTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("credit") val credit: BigDecimal = BigDecimal.ZERO,
    @SerializedName("debit") val debit: BigDecimal = BigDecimal.ZERO,
    @SerializedName("series") val series: List<MoneyDateValueTO>? = null
)
