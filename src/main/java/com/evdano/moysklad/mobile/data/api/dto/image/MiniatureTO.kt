/*
 * Gson-mapped miniature image link with an href and a media type, both null when absent.
 */
package com.evdano.moysklad.mobile.data.api.dto.image

import com.google.gson.annotations.SerializedName

data class MiniatureTO(
    @SerializedName("mediaType")
    val mediaType: String? = null,
    @SerializedName("href")
    val href: String? = null
)
