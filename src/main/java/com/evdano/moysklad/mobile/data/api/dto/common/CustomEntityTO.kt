/*
 * Maps one custom entity from JSON through Gson, with its identifiers, codes, metadata, group,
 * optional owner and sharing flag.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The JSON keys group and owner bind to groupTO and ownerTO, and updated is kept as the raw
 * string.
 */
data class CustomEntityTO(
    @SerializedName("accountId") val accountId: UUID,
    @SerializedName("code") val code: String?,
    @SerializedName("externalCode") val externalCode: String,
    @SerializedName("meta") val meta: MetaTO,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: UUID,
    @SerializedName("updated") val updated: String,
    @SerializedName("group") val groupTO: GroupTO,
    @SerializedName("owner") val ownerTO: NewEmployeeTO?,
    @SerializedName("shared") val shared: Boolean,
)
