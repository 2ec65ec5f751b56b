/*
 * Gson-mapped tiny image link with the same nullable href and media type as MiniatureTO.
 */
package com.evdano.moysklad.mobile.data.api.dto.image

import com.google.gson.annotations.SerializedName

data class TinyTO(
    @SerializedName("mediaType")
    val mediaType: String? = null,
    @SerializedName("href")
    val href: String? = null
)
