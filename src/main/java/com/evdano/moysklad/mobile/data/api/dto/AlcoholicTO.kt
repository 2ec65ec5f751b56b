/*
 * Gson-mapped alcohol attributes of a product; every field is nullable and defaults to null, so
 * absent JSON keys stay null.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class AlcoholicTO(
        @SerializedName("excise")
        val excise: Boolean? = null,

        @SerializedName("type")
        val type: BigDecimal? = null,

        @SerializedName("strength")
        val strength: BigDecimal? = null,

        @SerializedName("volume")
        val volume: BigDecimal? = null
)
