/*
 * Wraps only an entity's metadata; with no SerializedName, Gson reads the JSON key meta.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

data class DeleletedMetaTO(
    val meta: MetaTO?,
)
