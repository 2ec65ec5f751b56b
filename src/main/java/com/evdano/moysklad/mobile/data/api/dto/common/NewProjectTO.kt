/*
 * Describes a project as Gson parses it, with id and accountId read as UUID. Only owner,
 * attributes, code and description may be null by their types.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave null in meta,
 * group or name.
 */
data class NewProjectTO(

        @SerializedName("id")
        val id: UUID,

        @SerializedName("meta")
        val meta: MetaTO,

        @SerializedName("name")
        val name: String,

        @SerializedName("owner")
        val owner: MetaTO?,

        @SerializedName("accountId")
        val accountId: UUID,

        @SerializedName("archived")
        val archived: Boolean,

        @SerializedName("attributes")
        val attributes: List<AttributesItemTO>?,

        @SerializedName("code")
        val code: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("externalCode")
        val externalCode: String,

        @SerializedName("group")
        val group: MetaTO,

        @SerializedName("shared")
        val shared: Boolean,

        @SerializedName("updated")
        val updated: String
)
