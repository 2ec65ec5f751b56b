package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * The meta object of every entity, reference and list. href ends with the entity's UUID; type is
 * the lower-case entity name. size is set on list metas and on nested collections such as
 * positions. type has no default, so Gson builds instances without a constructor and absent keys
 * stay null.
 */
data class MetaTO(
    @SerializedName("href") val href: String? = null,
    @SerializedName("metadataHref") val metadataHref: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("size") val size: Int? = null
)
