/*
 * Holds a contract record as Gson reads it from JSON: each property is bound to the key of the
 * same name through a field-level SerializedName annotation. Nested objects, such as the owner,
 * agent, both accounts, rate, state, attributes and group, come from their own transfer classes,
 * so one contract response is parsed into a tree of objects in a single pass.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerCounterpartyTO
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null and callers must check each one. The sum stays a BigDecimal to keep its decimal
 * digits exact, while moment and updated remain unparsed strings.
 */
data class NewContractTO(
	@field:SerializedName("owner")
	val owner: NewEmployeeTO? = null,

	@field:SerializedName("shared")
	val shared: Boolean? = null,

	@field:SerializedName("agentAccount")
	val agentAccount: NewAccountTO? = null,

	@field:SerializedName("agent")
	val agent: NewerCounterpartyTO? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("externalCode")
	val externalCode: String? = null,

	@field:SerializedName("contractType")
	val contractType: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("sum")
	val sum: BigDecimal? = null,

	@field:SerializedName("moment")
	val moment: String? = null,

	@field:SerializedName("accountId")
	val accountId: String? = null,

	@field:SerializedName("archived")
	val archived: Boolean? = null,

	@field:SerializedName("organizationAccount")
	val organizationAccount: NewAccountTO? = null,

	@field:SerializedName("rate")
	val rate: RateTO? = null,

	@field:SerializedName("meta")
	val meta: MetaTO? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("attributes")
	val attributes: List<AttributesItemTO>? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("state")
	val state: StateTO? = null,

	@field:SerializedName("updated")
	val updated: String? = null,

	@field:SerializedName("ownAgent")
	val ownAgent: NewOrganizationTO? = null,

	@field:SerializedName("group")
	val group: GroupTO? = null
)
