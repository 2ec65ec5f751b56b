/*
 * Holds one variant record as an immutable value with no logic; data-class equality, hashing and
 * copy cover all twenty-six properties, so two instances are equal only when every one matches.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * The first twelve parameters, through product, reject null and the fourteen after it accept null;
 * none has a default, so each call passes all twenty-six. Amounts use BigDecimal to keep exact
 * decimal values.
 */
data class NewVariantTO(
        val meta: MetaTO,
        val id: String,
        val accountId: String,
        val owner: EmployeeTO,
        val group: GroupTO,
        val updated: String,
        val name: String,
        val archived: Boolean,
        val externalCode: String,
        val discountProhibited: Boolean,
        val characteristics: List<CharacteristicsItemTO>,
        val product: NewProductTO,
        val code: String?,
        val description: String?,
        val salePrices: List<NewSalePriceTO>?,
        val things: List<String>?,
        val buyPrice: PriceTO?,
        val version: BigDecimal?,
        val minPrice: PriceTO?,
        val reserve: BigDecimal?,
        val stock: BigDecimal?,
        val inTransit: BigDecimal?,
        val quantity: BigDecimal?,
        val barcodes: List<BarcodeTO>?,
        val country: CountryTO?,
        val images: DataList<ImageTO>?
)
