/*
 * Maps one pack entry from JSON via Gson: its unit, quantity and id, each nullable.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import java.math.BigDecimal

/**
 * BigDecimal keeps fractional quantities exact.
 */
data class PacksItemTO(

        @SerializedName(value = "uom")
        val uom: UomTO? = null,

        @SerializedName(value = "quantity")
        val quantity: BigDecimal? = null,

        @SerializedName(value = "id")
        val id: String? = null
)
