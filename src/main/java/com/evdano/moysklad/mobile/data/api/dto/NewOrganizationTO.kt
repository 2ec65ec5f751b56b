/*
 * Holds an organization record as JSON field names map onto it through Gson, with each property
 * nullable and defaulting to null. A key missing from the payload therefore stays null rather than
 * failing, and a partial instance can be built by naming only the wanted arguments.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can call, so absent keys keep their null defaults. Each SerializedName repeats its
 * property name, which pins the JSON key even if a property is renamed. The created and updated
 * fields stay raw strings and are never parsed here.
 */
data class NewOrganizationTO(
    @SerializedName("shared") val shared: Boolean? = null,
    @SerializedName("actualAddress") val actualAddress: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("legalAddress") val legalAddress: String? = null,
    @SerializedName("archived") val archived: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("fax") val fax: String? = null,
    @SerializedName("fsrarId") val fsrarId: String? = null,
    @SerializedName("utmUrl") val utmUrl: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("group") val group: GroupTO? = null,
    @SerializedName("owner") val owner: NewEmployeeTO? = null,
    @SerializedName("ogrn") val ogrn: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("inn") val inn: String? = null,
    @SerializedName("isEgaisEnable") val isEgaisEnable: Boolean? = null,
    @SerializedName("kpp") val kpp: String? = null,
    @SerializedName("payerVat") val payerVat: Boolean? = null,
    @SerializedName("okpo") val okpo: String? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("legalTitle") val legalTitle: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("accounts") val accounts: DataList<NewAccountTO>? = null,
    @SerializedName("updated") val updated: String? = null,
)
