package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * A document or counterparty state. color is the ARGB colour as an integer; stateType is one of
 * Regular, Successful, Unsuccessful. All keys are optional and stay null when absent.
 */
data class StateTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("color") val color: Int? = null,
    @SerializedName("stateType") val stateType: String? = null
)
