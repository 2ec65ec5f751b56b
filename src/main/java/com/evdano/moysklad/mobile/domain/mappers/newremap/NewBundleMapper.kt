/*
 * Converts a NewBundleTO from the API into a domain Bundle, as an RxJava Function that fits stream
 * map steps. apply first resolves the bundle id and turns image rows into Image objects. It then
 * builds the Bundle from its constructor fields and fills the rest in an apply block, handing
 * nested objects to the helper mappers held as fields. Missing meta, a malformed UUID or absent
 * component rows stop the mapping with an exception.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewBundleTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.BundleOverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.CountryMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductFolderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.UomMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.UUID

class NewBundleMapper : Function<NewBundleTO, Bundle> {

    private val idMapper = MetaMapper()
    private val groupMapper = GroupMapper()
    private val employeeMapper = EmployeeMapper()
    private val countryMapper = CountryMapper()

    private val salePriceMapper: NewSalePriceMapper by lazyThreadUnsafe { NewSalePriceMapper() }
    private val productFolderMapper: ProductFolderMapper by lazyThreadUnsafe { ProductFolderMapper() }
    private val minPriceMapper: NewMinPriceMapper by lazyThreadUnsafe { NewMinPriceMapper() }
    private val counterpartyMapper: NewCounterpartyMapper by lazyThreadUnsafe { NewCounterpartyMapper() }
    private val documentAttributesMapper: DocumentAttributesMapper by lazyThreadUnsafe { DocumentAttributesMapper() }
    private val uomMapper: UomMapper by lazyThreadUnsafe { UomMapper() }
    private val barcodesMapper: BarcodesMapper by lazyThreadUnsafe { BarcodesMapper() }
    private val bundleOverheadMapper: BundleOverheadMapper by lazyThreadUnsafe { BundleOverheadMapper() }
    private val bundleComponentMapper: NewBundleComponentMapper by lazyThreadUnsafe { NewBundleComponentMapper() }

    override fun apply(t: NewBundleTO): Bundle {

        // Unlike the image ids below, a null bundle id is fatal: a generic Exception stops the
        // whole mapping.
        val id = idMapper.apply(t.meta) ?: throw Exception("Bundle meta is null!")

        // Null when the images block or its rows are missing. Null entries are dropped, so two
        // rows with one null give one Image. Each image id may stay null, and updated is parsed
        // only when present.
        val images = t.images
            ?.rows
            ?.filterNotNull()
            ?.map { imageTO ->
                Image(
                    title = imageTO.title,
                    filename = imageTO.filename,
                    miniatureHref = imageTO.miniature?.href,
                    tinyHref = imageTO.tiny?.href,
                    updated = imageTO.updated?.let { DateFormatter.parse(it) },
                    uri = null, id = idMapper.apply(imageTO.meta),
                )
            }

        // UUID.fromString throws IllegalArgumentException for a malformed id or accountId, and a
        // null description becomes an empty string.
        val bundle = Bundle(
            id = id,
            image = images,
            name = t.name,
            description = t.description.orEmpty(),
            code = t.code,
            entityUuid = UUID.fromString(t.id),
            accountId = UUID.fromString(t.accountId)
        ).apply {
            // The unit's meta is required here: a present uom with null meta throws before any
            // later property is set.
            t.uom?.let { uomTO ->
                uom = Uom(
                    id = idMapper.apply(uomTO.meta) ?: throw Exception("UOM meta is null"),
                    name = uomTO.name,
                    description = uomTO.description,
                    code = uomTO.code,
                )
            }
            article = t.article
            pathName = t.pathName
            t.productFolder?.let { productFolder = productFolderMapper.apply(it) }
            t.minPrice?.let { minPrice = minPriceMapper.apply(it) }
            // Stays null when the DTO has no sale prices; otherwise each entry maps one to one, in
            // order.
            newSalePrices = t.salePrices?.let { salePriceTOS -> salePriceTOS.map { salePriceMapper.apply(it) } }
            // A missing VAT is stored as zero rather than null.
            vat = t.vat ?: BigDecimal.ZERO
            // Group, owner and country go to their mappers without a null check, unlike the
            // optional parts around them.
            group = groupMapper.apply(t.group)
            owner = employeeMapper.apply(t.owner)
            // A null mapped value leaves the supplier unset; any other non-Counterparty type throws ClassCastException.
            t.supplier?.let { (counterpartyMapper.apply(it).value as Counterparty?)?.let { s -> supplier = s } }
            country = countryMapper.apply(t.country)
            t.attributes?.let { attributes = documentAttributesMapper.apply(it) }
            t.barcodes?.let { newBarcodes = barcodesMapper.apply(it) }
            // Runs after the inline Uom built above, so when a uom is present, this mapper's
            // result is the value that remains.
            t.uom?.let { uom = uomMapper.apply(it) }
            volume = t.volume
            weight = t.weight
            archived = t.archived
            shared = t.shared
            t.overhead?.let { overhead = bundleOverheadMapper.apply(it) }
            // Null component rows raise IllegalStateException. Null entries are skipped, and an
            // empty rows list yields an empty component list without error.
            components = t.components.rows?.filterNotNull()?.map { bundleComponentMapper.apply(it) }
                ?: error("Bundle has no components")
        }

        return bundle
    }
}
