/*
 * Gson model that wraps a shift position's assortment as only its meta reference.
 */
package com.evdano.moysklad.mobile.data.api.dto.retailstore

import com.google.gson.annotations.SerializedName

data class RetailShiftAssortmentTO(
    @SerializedName("meta") val meta: RetailShiftMetaTO? = null
)
