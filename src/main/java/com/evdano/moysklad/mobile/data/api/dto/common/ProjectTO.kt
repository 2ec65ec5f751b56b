/*
 * Gson-mapped data holder for a project record read from JSON. Each property is bound to the JSON
 * key named in its SerializedName annotation and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

/**
 * Deprecated in favor of NewProjectTO: Kotlin warns at each use, but the class still compiles and
 * deserializes as before.
 */
@Deprecated("use NewProjectTO")
data class ProjectTO (
        @SerializedName("owner")
        val owner: EmployeeTO? = null,
        @SerializedName("shared")
        val shared: Boolean? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("version")
        val version: Int? = null,
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("archived")
        val archived: Boolean? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("attributes")
        val attributes: List<AttributesItemTO>? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("group")
        val group: GroupTO? = null
)
