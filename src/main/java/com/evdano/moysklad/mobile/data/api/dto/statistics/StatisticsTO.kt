/*
 * Quantity-and-sum statistics: optional meta plus the JSON "series" array, read into the property
 * data.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

open class StatisticsTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("series") val data: List<DateValueTO>? = null
)
