/*
 * Holds one product record as it arrives from the warehouse API, so that Gson can fill it from
 * JSON and the rest of the app can read it. Each property is bound to its JSON key through
 * @field:SerializedName, which puts the annotation on the backing field that Gson reflects over,
 * so Kotlin property names could change without breaking parsing. Amounts, prices-as-numbers,
 * counts and the version are BigDecimal, so Gson keeps the exact decimal text instead of rounding
 * through a binary double. Nested objects and lists map onto other transfer types, and the data
 * class gives value equality and copy over all of them.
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
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key missing from the JSON leaves its default. For most properties that default is null, so
 * callers must handle null. isSerialTrackable is the only non-null property and stays false when
 * its key is absent. The deprecation makes the compiler warn at every place that still uses this
 * type.
 */
@Deprecated("Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class ProductTO(

    @field:SerializedName("pathName") val pathName: String? = null,
    @field:SerializedName("shared") val shared: Boolean? = null,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("externalCode") val externalCode: String? = null,
    @field:SerializedName("modificationsCount") val modificationsCount: BigDecimal? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("salePrices") val salePrices: List<SalePricesItemTO>? = null,
    @field:SerializedName("archived") val archived: Boolean? = null,
    @field:SerializedName("uom") val uom: UomTO? = null,
    @field:SerializedName("supplier") val supplier: CounterpartyTO? = null,
    @field:SerializedName("things") val things: List<String>? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("group") val group: GroupTO? = null,
    @field:SerializedName("owner") val owner: EmployeeTO? = null,
    @field:SerializedName("buyPrice") val buyPrice: PriceTO? = null,
    @field:SerializedName("isSerialTrackable") val isSerialTrackable: Boolean = false,
    @field:SerializedName("vat") val vat: BigDecimal? = null,
    @field:SerializedName("weight") val weight: BigDecimal? = null,
    @field:SerializedName("version") val version: BigDecimal? = null,
    @field:SerializedName("packs") val packs: List<PacksItemTO>? = null,
    @field:SerializedName("article") val article: String? = null,
    @field:SerializedName("volume") val volume: BigDecimal? = null,
    @field:SerializedName("accountId") val accountId: String? = null,
    @field:SerializedName("meta") val meta: MetaTO? = null,
    @field:SerializedName("minPrice") val minPrice: BigDecimal? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("effectiveVat") val effectiveVat: BigDecimal? = null,
    @field:SerializedName("attributes") val attributes: List<AttributesItemTO>? = null,
    @field:SerializedName("updated") val updated: String? = null,
    @field:SerializedName("productFolder") val productFolder: ProductFolderTO? = null,
    @field:SerializedName("reserve") val reserve: BigDecimal? = null,
    @field:SerializedName("stock") val stock: BigDecimal? = null,
    @field:SerializedName("inTransit") val inTransit: BigDecimal? = null,
    @field:SerializedName("image") val image: ImageTO? = null,
    @field:SerializedName("quantity") val quantity: BigDecimal? = null,
    @field:SerializedName("barcodes") val barcodes: List<String>? = null,
    @field:SerializedName("country") val country: CountryTO? = null,
    @field:SerializedName("minimumBalance") val minimumBalance: BigDecimal? = null,
    @field:SerializedName("alcoholic") val alcoholic: AlcoholicTO? = null,
    @field:SerializedName("weighed") val weighed: Boolean? = null,
    @field:SerializedName("trackingType") val trackingType: String? = null

)
