/*
 * Holds one organization record as Gson maps it from JSON, with each property bound to its key
 * through @SerializedName, so a Kotlin property can be renamed without breaking the mapping. Every
 * property is nullable and defaults to null, so a key missing from the payload leaves its property
 * null, and callers must null-check each field. Nested objects map to GroupTO, EmployeeTO, MetaTO
 * and a DataList of AccountTO. The created and updated timestamps stay as unparsed strings.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Any use of this class raises a deprecation warning that names NewOrganizationTO. Because every
 * constructor parameter has a default, Kotlin also emits a no-argument constructor, which Gson can
 * call so that the null defaults hold before fields are filled.
 */
@Deprecated("use NewOrganizationTO")
data class OrganizationTO(
		@SerializedName(value = "shared")
		val shared: Boolean? = null,

		@SerializedName(value = "actualAddress")
		val actualAddress: String? = null,

		@SerializedName(value = "code")
		val code: String? = null,

		@SerializedName(value = "externalCode")
		val externalCode: String? = null,

		@SerializedName(value = "description")
		val description: String? = null,

		@SerializedName(value = "legalAddress")
		val legalAddress: String? = null,

		@SerializedName(value = "archived")
		val archived: Boolean? = null,

		@SerializedName(value = "id")
		val id: String? = null,

		@SerializedName(value = "fax")
		val fax: String? = null,

		@SerializedName(value = "fsrarId")
		val fsrarId: String? = null,

		@SerializedName(value = "utmUrl")
		val utmUrl: String? = null,

		@SerializedName(value = "email")
		val email: String? = null,

		@SerializedName(value = "group")
		val group: GroupTO? = null,

		@SerializedName(value = "owner")
		val owner: EmployeeTO? = null,

		@SerializedName(value = "ogrn")
		val ogrn: String? = null,

		@SerializedName(value = "created")
		val created: String? = null,

		@SerializedName(value = "inn")
		val inn: String? = null,

		@SerializedName(value = "isEgaisEnable")
		val isEgaisEnable: Boolean? = null,

		@SerializedName(value = "kpp")
		val kpp: String? = null,

		@SerializedName(value = "payerVat")
		val payerVat: Boolean? = null,

		@SerializedName(value = "version")
		val version: Int? = null,

		@SerializedName(value = "okpo")
		val okpo: String? = null,

		@SerializedName(value = "accountId")
		val accountId: String? = null,

		@SerializedName(value = "legalTitle")
		val legalTitle: String? = null,

		@SerializedName(value = "phone")
		val phone: String? = null,

		@SerializedName(value = "meta")
		val meta: MetaTO? = null,

		@SerializedName(value = "name")
		val name: String? = null,

		@SerializedName(value = "accounts")
		val accounts: DataList<AccountTO>? = null,

		@SerializedName(value = "updated")
		val updated: String? = null
)
