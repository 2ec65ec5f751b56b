/*
 * Holds one bundle record as Gson reads it from the API's JSON, together with its nested owner,
 * folder, price, attribute, component, image and overhead objects. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves its field null. Callers must check for
 * null before using any value.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

@Deprecated("Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class BundleTO(

    @SerializedName("owner")
    val owner: EmployeeTO? = null,

    @SerializedName("pathName")
    val pathName: String? = null,

    @SerializedName("shared")
    val shared: Boolean? = null,

    @SerializedName("components")
    val components: DataList<ComponentTO>? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("externalCode")
    val externalCode: String? = null,

    @SerializedName("weight")
    val weight: BigDecimal? = null,

    @SerializedName("salePrices")
    val salePrices: List<SalePricesItemTO>? = null,

    @SerializedName("productFolder")
    val productFolder: ProductFolderTO? = null,

    @SerializedName("country")
    val country: CountryTO? = null,

    @SerializedName("attributes")
    val attributes: List<AttributesItemTO>? = null,

    @SerializedName("barcodes")
    val barcodes: List<String>? = null,

    @SerializedName("version")
    val version: Int? = null,

    @SerializedName("volume")
    val volume: BigDecimal? = null,

    @SerializedName("vat")
    val vat: BigDecimal? = null,

    @SerializedName("accountId")
    val accountId: String? = null,

    @SerializedName("archived")
    val archived: Boolean? = null,

    @SerializedName("uom")
    val uom: UomTO? = null,

    @SerializedName("meta")
    val meta: MetaTO? = null,

    @SerializedName("minPrice")
    val minPrice: BigDecimal? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("updated")
    val updated: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image")
    val image: ImageTO? = null,

    @SerializedName("group")
    val group: GroupTO? = null,

    @SerializedName("article")
    val article: String? = null,

    @SerializedName("overhead")
    val overhead: BundleOverheadTO? = null
)
