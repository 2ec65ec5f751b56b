/*
 * Defines an immutable record type that groups identifiers, ownership, prices, stock figures, tax
 * settings, barcodes and attached files and images, composed from other transfer types.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.AlcoholicTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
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
 * As a data class, equals, hashCode, copy and toString cover every constructor property, so two
 * instances with equal fields compare equal. Only isSerialTrackable has a default (false). The
 * other nullable properties have no default, so a direct constructor call must still pass them,
 * even as null. Numeric fields, including counts such as variantsCount, use BigDecimal to keep
 * exact decimal values. BigDecimal equality also compares scale, so a stock of 1.0 versus 1.00
 * makes otherwise identical instances unequal.
 */
data class NewServiceTO(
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
        val things: List<String>?,
        val isSerialTrackable: Boolean = false,
        val vat: BigDecimal?,
        val weight: BigDecimal?,
        val version: BigDecimal?,
        val article: String?,
        val volume: BigDecimal?,
        val minPrice: PriceTO?,
        val buyPrice: PriceTO?,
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
        val images: DataList<ImageTO>?
)
