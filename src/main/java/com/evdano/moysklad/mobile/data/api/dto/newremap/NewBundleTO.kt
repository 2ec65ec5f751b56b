/*
 * Holds one bundle record as an immutable value: identity and ownership, naming, prices, stock
 * figures, packaging, tax settings, attached files and images, and its components. It has no logic
 * of its own beyond what a Kotlin data class generates (equals, hashCode, copy, componentN,
 * toString), so any mapping or checking happens wherever instances are built or read.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.AlcoholicTO
import com.evdano.moysklad.mobile.data.api.dto.BundleOverheadTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewComponentTO
import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * Parameters without a question mark, components among them, must be given non-null values, while
 * the nullable ones may be absent. isSerialTrackable is the only one with a default, false. Counts
 * such as variantsCount use BigDecimal, as do the prices and quantities. BigDecimal equals also
 * compares scale, so a field holding 1.0 and one holding 1.00 make two records unequal under the
 * generated equals; compare such fields with compareTo instead.
 */
data class NewBundleTO(
		val meta: MetaTO,
		val id: String,
		val accountId: String,
		val owner: EmployeeTO,
		val group: GroupTO,
		val shared: Boolean,
		val updated: String,
		val name: String,
		val pathName: String,
		val archived: Boolean,
		val externalCode: String,
		val variantsCount: BigDecimal,
		val minimumBalance: BigDecimal,
		val discountProhibited: Boolean,
		val code: String?,
		val modificationsCount: BigDecimal?,
		val description: String?,
		val salePrices: List<NewSalePriceTO>?,
		val uom: UomTO?,
		val supplier: NewCounterpartyTO?,
		val buyPrice: PriceTO?,
		val isSerialTrackable: Boolean = false,
		val vat: BigDecimal?,
		val weight: BigDecimal?,
		val version: BigDecimal?,
		val packs: List<PacksItemTO>?,
		val article: String?,
		val volume: BigDecimal?,
		val minPrice: PriceTO?,
		val effectiveVat: BigDecimal?,
		val attributes: List<AttributesItemTO>?,
		val productFolder: ProductFolderTO?,
		val reserve: BigDecimal?,
		val stock: BigDecimal?,
		val inTransit: BigDecimal?,
		val quantity: BigDecimal?,
		val barcodes: List<BarcodeTO>?,
		val country: CountryTO?,
		val alcoholic: AlcoholicTO?,
		val weighed: Boolean?,
		val tnved: String?,
		val trackingType: String,
		val paymentItemType: String,
		val taxSystem: String,
		val files: DataList<MetaObjectTO>?,
		val images: DataList<ImageTO>?,
		val overhead: BundleOverheadTO?,
		val components: DataList<NewComponentTO>
)
