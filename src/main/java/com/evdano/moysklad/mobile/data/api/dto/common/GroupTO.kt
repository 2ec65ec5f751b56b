/*
 * Maps a MetaTO and a name through Gson, both nullable and defaulting to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class GroupTO(
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null
)
