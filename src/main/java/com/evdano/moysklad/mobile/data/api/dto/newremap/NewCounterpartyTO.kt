/*
 * Holds a counterparty record as a plain data class. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields, and an absent field stays null
 * instead of failing. Nested records such as owner, price type, state and group use their own
 * transfer types. Contact persons and accounts are wrapped in DataList. Created and updated are
 * kept as raw strings.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.ContactpersonTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import java.math.BigDecimal

/**
 * Any use compiles with a deprecation warning that points to NewerCounterpartyTO. The generated
 * equals, hashCode and copy cover every constructor property. Meta is the only var, so reassigning
 * it changes the hashCode of an instance already stored in a hash-based collection.
 */
@Deprecated("Use NewerCounterpartyTO")
data class NewCounterpartyTO(
	val owner: EmployeeTO? = null,
	val shared: Boolean? = null,
	val externalCode: String? = null,
	val code: String? = null,
	val companyType: String? = null,
	val created: String? = null,
	val description: String? = null,
	val inn: String? = null,
	val priceType: NewPriceTypeTO? = null,
	val kpp: String? = null,
	val version: BigDecimal? = null,
	val legalAddress: String? = null,
	val tags: List<Any?>? = null,
	val accountId: String? = null,
	val archived: Boolean? = null,
	val legalTitle: String? = null,
	val contactpersons: DataList<ContactpersonTO>? = null,
	val attributes: List<AttributesItemTO>? = null,
	var meta: MetaTO? = null,
	val name: String? = null,
	val actualAddress: String? = null,
	val phone: String? = null,
	val email: String? = null,
	val id: String? = null,
	val accounts: DataList<AccountTO>? = null,
	val state: StateTO? = null,
	val updated: String? = null,
	val group: GroupTO? = null,
	val fax: String? = null,
	val ogrn: String? = null,
	val okpo: String? = null,
	val ogrnip: String? = null,
	val certificateNumber: String? = null,
	val certificateDate: String? = null

)
