/*
 * Gson-mapped download reference. Java callers may pass only href, which gives the octet-stream
 * media type.
 */
package com.evdano.moysklad.mobile.data.api.dto.file

import com.google.gson.annotations.SerializedName

data class FileDownLoadTO @JvmOverloads constructor(
    @SerializedName("href")
    val href: String,
    @SerializedName("mediaType")
    val mediaType: String = "application/octet-stream"
)
