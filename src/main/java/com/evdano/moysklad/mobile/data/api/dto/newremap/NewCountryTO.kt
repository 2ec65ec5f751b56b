/*
 * Holds a country record as Gson maps it from JSON, with its meta link, identifiers, update stamp,
 * name, code and description.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Every property defaults to null, so JSON that lacks any key still builds; description is the
 * only property that can be reassigned afterwards.
 */
data class NewCountryTO(
    @SerializedName(value = "meta")
    val meta: MetaTO? = null,
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "updated")
    val updated: String? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "code")
    val code: String? = null,
    @SerializedName(value = "externalCode")
    val externalCode: String? = null,
    @SerializedName(value = "description")
    var description: String? = null
)
