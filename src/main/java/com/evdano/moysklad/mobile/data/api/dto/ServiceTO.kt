/*
 * Immutable Gson-mapped record of a service item, with each JSON key bound through SerializedName,
 * so renaming a Kotlin property leaves the wire format unchanged. Every property defaults to null,
 * so Kotlin generates a no-argument constructor and a partial payload deserializes with missing
 * keys left null; callers must null-check each field. Numeric values such as vat, effectiveVat,
 * minPrice and version are BigDecimal, which avoids binary floating-point rounding. The updated
 * timestamp stays a raw string and is not parsed here.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO

import java.math.BigDecimal

/**
 * Deprecated at the default warning level, so any remaining use still compiles but is flagged;
 * nested price, folder and attribute types are shared DTOs.
 */
@Deprecated(message = "Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class ServiceTO (
        @SerializedName("owner")
        val owner: EmployeeTO? = null,
        @SerializedName("pathName")
        val pathName: String? = null,
        @SerializedName("shared")
        val shared: Boolean? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("externalCode")
        val externalCode: String? = null,
        @SerializedName("vat")
        val vat: BigDecimal? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("salePrices")
        val salePrices: List<SalePricesItemTO>? = null,
        @SerializedName("version")
        val version: BigDecimal? = null,
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("archived")
        val archived: Boolean? = null,
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("minPrice")
        val minPrice: BigDecimal? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("effectiveVat")
        val effectiveVat: BigDecimal? = null,
        @SerializedName("attributes")
        val attributes: List<AttributesItemTO>? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("updated")
        val updated: String? = null,
        @SerializedName("group")
        val group: GroupTO? = null,
        @SerializedName("productFolder")
        val productFolder: ProductFolderTO? = null,
        @SerializedName("uom")
        val uom: UomTO? = null,
        @SerializedName("buyPrice")
        val buyPrice: PriceTO? = null

)
