/*
 * Gson-mapped file payload pairing a file name with its content string.
 */
package com.evdano.moysklad.mobile.data.api.dto.file

import com.google.gson.annotations.SerializedName

data class FileDataTO(
    @SerializedName("filename")
    val name: String,
    @SerializedName("content")
    val content: String
)
