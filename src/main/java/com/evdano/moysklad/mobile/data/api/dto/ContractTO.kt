/*
 * Describes a contract as Gson reads it from JSON, with each property mapped to its key by
 * @SerializedName and nested objects decoded into the other DTO types. Every property is nullable
 * and defaults to null, so a key missing from the payload stays null instead of failing, and the
 * class can be built with no arguments.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import java.math.BigDecimal

/**
 * The deprecation only raises compiler warnings where the class is used; the Gson mapping is
 * unchanged.
 */
@Deprecated(message = "use NewContractTO")
data class ContractTO (
		@SerializedName("owner") val owner: EmployeeTO? = null,
		@SerializedName("shared") val shared: Boolean? = null,
		@SerializedName("agentAccount") val agentAccount: AccountTO? = null,
		@SerializedName("agent") val agent: CounterpartyTO? = null,
		@SerializedName("code") val code: String? = null,
		@SerializedName("externalCode") val externalCode: String? = null,
		@SerializedName("contractType") val contractType: String? = null,
		@SerializedName("description") val description: String? = null,
		@SerializedName("sum") val sum: BigDecimal? = null,
		@SerializedName("version") val version: BigDecimal? = null,
		@SerializedName("moment") val moment: String? = null,
		@SerializedName("accountId") val accountId: String? = null,
		@SerializedName("archived") val archived: Boolean? = null,
		@SerializedName("organizationAccount") val organizationAccount: AccountTO? = null,
		@SerializedName("rate") val rate: RateTO? = null,
		@SerializedName("meta") val meta: MetaTO? = null,
		@SerializedName("name") val name: String? = null,
		@SerializedName("attributes") val attributes: List<AttributesItemTO> ? = null,
		@SerializedName("id") val id: String? = null,
		@SerializedName("state") val state: StateTO? = null,
		@SerializedName("updated") val updated: String? = null,
		@SerializedName("ownAgent") val ownAgent: OrganizationTO? = null,
		@SerializedName("group") val group: GroupTO? = null
)
