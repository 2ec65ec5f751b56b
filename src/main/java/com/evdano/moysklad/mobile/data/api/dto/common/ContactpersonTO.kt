/*
 * Gson maps a contact person JSON object onto this class, with the owning agent nested as a
 * CounterpartyTO and version kept as BigDecimal. Every field defaults to null, so absent keys stay
 * null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import java.math.BigDecimal

@Deprecated("use NetContactpersonTO")
data class ContactpersonTO(

        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("agent")
        val agent: CounterpartyTO? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("position")
        val position: String? = null,
        @SerializedName("version")
        val version: BigDecimal? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("email")
        val email: String? = null,
        val description: String? = null
)
