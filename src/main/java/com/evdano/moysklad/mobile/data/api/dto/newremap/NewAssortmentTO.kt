/*
 * Defines an immutable data class for one assortment record: meta and identity, prices, barcodes,
 * stock figures, folder, packs, components and a nested product. Nearly every field is nullable,
 * so a partly filled record can be held. A secondary constructor builds an instance that carries
 * only its meta.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewComponentTO
import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

import java.math.BigDecimal

/**
 * The deprecation makes every use compile with a warning that points to NewerAssortmentTO. Only
 * isSerialTrackable (false) and attributes (null) have defaults, so every other parameter must be
 * passed. That is why the meta-only constructor lists all 41 arguments by position: meta first,
 * false in slot 28 for isSerialTrackable, null everywhere else. Adding, removing or reordering a
 * primary parameter means updating that list, or a value lands in the wrong slot or fails to
 * compile.
 */
@Deprecated("use NewerAssortmentTO")
data class NewAssortmentTO(
        val meta: MetaTO?,
        val id: String?,
        val accountId: String?,
        val owner: EmployeeTO?,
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
        val supplier: CounterpartyTO?,
        val buyPrice: PriceTO?,
        val barcodes: List<BarcodeTO>?,
        val paymentItemType: String?,
        val article: String?,
        val weight: BigDecimal?,
        val volume: BigDecimal?,
        val variantsCount: BigDecimal?,
        val isSerialTrackable: Boolean = false,
        val trackingType: String?,
        val stock: BigDecimal?,
        val reserve: BigDecimal?,
        val inTransit: BigDecimal?,
        val quantity: BigDecimal?,
        val description: String?,
        val productFolder: ProductFolderTO?,
        val things: List<String>?,
        val packs: List<PacksItemTO>?,
        val attributes: List<AttributesItemTO>? = null,
        val components: DataList<NewComponentTO>?,
        val product: NewProductTO?,
        val label: String?
) {
    // Reference-only assortment: just the meta, everything else empty
    constructor(meta: MetaTO) : this(
            meta, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
            null, null, null, null, null, null, null
    )
}
