/*
 * Maps meta, name and moment through Gson; meta has no default, so Kotlin callers must pass it,
 * even as null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class MetaObjectTO(
    @SerializedName("meta") val meta: MetaTO?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("moment") val moment: String? = null
)
