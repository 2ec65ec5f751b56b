/*
 * Maps an expense item's JSON fields through Gson annotations. Every field is nullable and
 * defaults to null, so absent keys stay null rather than failing.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

/**
 * Marked deprecated in favour of NewExpenseItemTO, which uses UUID ids and requires name, meta,
 * externalCode and updated; here version is a BigDecimal.
 */
@Deprecated("use NewExpenseItemTO")
data class ExpenseItemTO(
        @SerializedName("shared")
        val shared: Boolean? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("version")
        val version: BigDecimal? = null,
        @SerializedName("archived")
        val archived: Boolean? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("updated")
        val updated: String? = null
)
