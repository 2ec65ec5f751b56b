/*
 * Holds an employee as Gson reads or writes it, with each annotated property bound to the JSON key
 * of the same name. Every property is nullable and defaults to null, so absent keys leave nulls
 * that callers must check.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

/**
 * Only meta is a var and can be replaced after parsing. The cashiers list may hold null entries.
 * Image has no annotation, so it maps by its property name.
 */
data class NewEmployeeTO(
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("shortFio")
        val shortFio: String? = null,
        @SerializedName("fullName")
        val fullName: String? = null,
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("archived")
        val archived: Boolean? = null,
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("meta")
        var meta: MetaTO? = null,
        @SerializedName("cashiers")
        val cashiers: List<MetaTO?>? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("attributes")
        val attributes: List<AttributesItemTO?>? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("email")
        val email: String? = null,
        val image: ImageTO? = null

)
