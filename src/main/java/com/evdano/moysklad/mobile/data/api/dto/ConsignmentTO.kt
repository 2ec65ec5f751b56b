/*
 * Describes a consignment record with identifying strings such as code, external code, name and
 * label, and two MetaTO links: its own meta and a product reference.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * All eleven properties are nullable with null defaults, so the class can be constructed with no
 * arguments, and version and updated are kept as raw strings rather than numbers or dates.
 */
data class ConsignmentTO(

        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("product")
        val product: MetaTO? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("version")
        val version: String? = null,
        @SerializedName("updated")
        val updated: String? = null

)
