/*
 * Holds one counterparty record as Gson reads it from JSON or writes it back, with each property
 * tied to its JSON key by @SerializedName, so renaming a Kotlin property leaves the wire format
 * unchanged. Every property is nullable and defaults to null, so Kotlin also generates a
 * no-argument constructor, and any key absent from the payload stays null. Contact persons and
 * accounts arrive wrapped in DataList, while attributes and tags are plain lists. Version is a
 * BigDecimal, so the number is kept without floating-point rounding.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.ContactpersonTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO

import java.math.BigDecimal

/**
 * Deprecated makes the compiler warn at every use of this class. As a data class, equals, hashCode
 * and copy cover every property. That includes meta, the only var, so reassigning meta after
 * construction changes equality and the hash code.
 */
@Deprecated("Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class CounterpartyTO(
    @SerializedName("owner") val owner: EmployeeTO? = null,
    @SerializedName("shared") val shared: Boolean? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("companyType") val companyType: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("inn") val inn: String? = null,
    @SerializedName("priceType") val priceType: String? = null,
    @SerializedName("kpp") val kpp: String? = null,
    @SerializedName("version") val version: BigDecimal? = null,
    @SerializedName("legalAddress") val legalAddress: String? = null,
    @SerializedName("tags") val tags: List<Any?>? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("legalTitle") val legalTitle: String? = null,
    @SerializedName("contactpersons") val contactpersons: DataList<ContactpersonTO>? = null,
    @SerializedName("attributes") val attributes: List<AttributesItemTO>? = null,
    @SerializedName("meta") var meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("actualAddress") val actualAddress: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("accounts") val accounts: DataList<AccountTO>? = null,
    @SerializedName("state") val state: StateTO? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("group") val group: GroupTO? = null,
    @SerializedName("fax") val fax: String? = null,
    @SerializedName("ogrn") val ogrn: String? = null,
    @SerializedName("okpo") val okpo: String? = null,
    @SerializedName("ogrnip") val ogrnip: String? = null,
    @SerializedName("certificateNumber") val certificateNumber: String? = null,
    @SerializedName("certificateDate") val certificateDate: String? = null
)
