/*
 * One custom attribute entry: its metadata, name, type and value, plus download and file data when
 * the attribute holds a file.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.file.FileDataTO
import com.evdano.moysklad.mobile.data.api.dto.file.FileDownLoadTO

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor for Gson, and an absent
 * required key stays false. value is typed Any, so a JSON number arrives as Double and an object
 * as a map.
 */
data class AttributesItemTO(
    @SerializedName("meta")
    val meta: MetaTO? = null,
    @SerializedName("customEntityMeta")
    val customEntityMeta: MetaTO? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("required")
    val required: Boolean = false,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: Any? = null,
    @SerializedName("download")
    val fileDownLoadTO: FileDownLoadTO? = null,
    @SerializedName("file")
    val fileDataTO: FileDataTO? = null
)
