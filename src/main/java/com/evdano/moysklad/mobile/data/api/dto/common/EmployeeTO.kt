/*
 * Holds an employee record that Gson maps to and from JSON, with each key bound by
 * @SerializedName. Every property is nullable and defaults to null, so a missing key leaves null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

/**
 * Kotlin flags every use of this class with a deprecation warning.
 */
@Deprecated("remap 1.1")
data class EmployeeTO(
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("shortFio") val shortFio: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("meta") var meta: MetaTO? = null,
    @SerializedName("cashier") val cashier: Cashier? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("attributes") val attributes: List<AttributesItemTO>? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("email") val email: String? = null,
    val image: ImageTO? = null
)
