/*
 * Holds one counterparty record as plain data: identifiers, audit timestamps as strings, name and
 * address text, contact details, text fields such as inn, kpp and ogrn, and nested objects for
 * owner, price type, state, group, contact persons and accounts. Every property is nullable and
 * defaults to null, so an instance can be built with any subset of fields, for example only a
 * name.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewContactpersonTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO

/**
 * meta is the only var property, so it can be replaced after construction; because data class
 * equals, hashCode and copy include it, reassigning meta changes how the instance compares. The
 * attributes list may hold null elements.
 */
data class NewerCounterpartyTO(
        val owner: NewEmployeeTO? = null,
        val shared: Boolean? = null,
        val externalCode: String? = null,
        val code: String? = null,
        val companyType: String? = null,
        val created: String? = null,
        val description: String? = null,
        val inn: String? = null,
        val priceType: NewPriceTypeTO? = null,
        val kpp: String? = null,
        val legalAddress: String? = null,
        val tags: List<String>? = null,
        val accountId: String? = null,
        val archived: Boolean? = null,
        val legalTitle: String? = null,
        val contactpersons: DataList<NewContactpersonTO>? = null,
        val attributes: List<AttributesItemTO?>? = null,
        var meta: MetaTO? = null,
        val name: String? = null,
        val actualAddress: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val id: String? = null,
        val accounts: DataList<NewAccountTO>? = null,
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
