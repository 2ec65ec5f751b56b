/*
 * Describes a product folder as Gson reads it from JSON, binding each property to its key by
 * SerializedName and parsing the nested owner, meta and group objects into their own transfer
 * types.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null;
 * version is read as a decimal, while updated stays an unparsed string.
 */
data class ProductFolderTO(
    @SerializedName("owner") val owner: EmployeeTO? = null,
    @SerializedName("pathName") val pathName: String? = null,
    @SerializedName("shared") val shared: Boolean? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("version") val version: BigDecimal? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("group") val group: GroupTO? = null
)
