/*
 * Holds a product folder record as Gson reads it from JSON. Each property is bound to its JSON key
 * by @SerializedName, so renaming a property does not change the wire format.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO

/**
 * Every field is nullable, so a key absent from the JSON leaves null rather than failing; updated
 * stays a raw string and is not parsed here.
 */
data class NewProductFolderTO(
        @SerializedName("owner") val owner: NewEmployeeTO?,
        @SerializedName("pathName") val pathName: String?,
        @SerializedName("shared") val shared: Boolean?,
        @SerializedName("code") val code: String?,
        @SerializedName("externalCode") val externalCode: String?,
        @SerializedName("accountId") val accountId: String?,
        @SerializedName("archived") val archived: Boolean?,
        @SerializedName("meta") val meta: MetaTO?,
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("updated") val updated: String?,
        @SerializedName("group") val group: GroupTO?
)
