/*
 * Holds one assortment record as an immutable value in which every property is nullable, so an
 * absent value stays null instead of taking a default; prices, barcodes, packs, components and
 * images are kept as nested types.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * The generated equals, hashCode and copy cover every property, and BigDecimal fields compare by
 * BigDecimal.equals, so a stock of 1.0 and one of 1.00 make two otherwise equal instances unequal.
 * The product property has this same type, so one record can nest another, and equality and
 * toString descend through that chain.
 */
data class NewerAssortmentTO(
    val meta: MetaTO?,
    val id: String?,
    val accountId: String?,
    val owner: NewEmployeeTO?,
    val shared: Boolean?,
    val group: GroupTO?,
    val updated: String?,
    val name: String?,
    val code: String?,
    val externalCode: String?,
    val archived: Boolean?,
    val pathName: String?,
    val vat: BigDecimal?,
    val effectiveVat: BigDecimal?,
    val uom: UomTO?,
    val syncId: String?,
    val images: DataList<ImageTO>?,
    val minPrice: PriceTO?,
    val salePrices: List<NewSalePriceTO>?,
    val supplier: NewerCounterpartyTO?,
    val buyPrice: PriceTO?,
    val barcodes: List<BarcodeTO>?,
    val paymentItemType: String?,
    val article: String?,
    val weight: BigDecimal?,
    val volume: BigDecimal?,
    val variantsCount: BigDecimal?,
    val isSerialTrackable: Boolean?,
    val trackingType: String?,
    val stock: BigDecimal?,
    val reserve: BigDecimal?,
    val inTransit: BigDecimal?,
    val quantity: BigDecimal?,
    val description: String?,
    val productFolder: NewProductFolderTO?,
    val things: List<String>?,
    val packs: List<PacksItemTO>?,
    val attributes: List<AttributesItemTO>?,
    val components: DataList<NewerComponentTO>?,
    val product: NewerAssortmentTO?,
    val label: String?
)
