/*
 * Converts a product transfer object into a domain Product, first building it from the required
 * meta, images, name, description, code and the two UUIDs, then filling the optional fields.
 * Nested values are converted by helper mappers held as fields, which are reused across calls. The
 * first four are created with the mapper; the others are created on first use through
 * lazyThreadUnsafe. A null meta or uom meta, or a malformed id or accountId, makes apply throw
 * instead of returning a partial product.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewProductTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.AlcoholicMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.BuyPriceMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.CountryMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductFolderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.UomMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.PacksListMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom

import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.UUID

class NewProductMapper : Function<NewProductTO, Product> {
    private val metaMapper = MetaMapper()
    private val groupMapper = GroupMapper()
    private val employeeMapper = EmployeeMapper()
    private val countryMapper = CountryMapper()
    private val salePriceMapper by lazyThreadUnsafe { NewSalePriceMapper() }
    private val productFolderMapper by lazyThreadUnsafe { ProductFolderMapper() }
    private val buyPriceMapper by lazyThreadUnsafe { BuyPriceMapper() }
    private val minPriceMapper by lazyThreadUnsafe { NewMinPriceMapper() }
    private val counterpartyMapper by lazyThreadUnsafe { NewCounterpartyMapper() }
    private val documentAttributesMapper by lazyThreadUnsafe { DocumentAttributesMapper() }
    private val alcoholicMapper by lazyThreadUnsafe { AlcoholicMapper() }
    private val uomMapper by lazyThreadUnsafe { UomMapper() }
    private val packsListMapper by lazyThreadUnsafe { PacksListMapper() }
    private val barcodesMapper by lazyThreadUnsafe { BarcodesMapper() }

    override fun apply(t: NewProductTO): Product {
        // Meta is required: if the mapping yields null, apply stops here before any other field is
        // read.
        val meta = metaMapper.apply(t.meta) ?: throw Exception("Product meta is null!")
        val product = Product(
            meta,
            t.images?.rows?.filterNotNull()?.map { image ->
                Image(image.title,
                        image.filename,
                        image.miniature?.href,
                        image.tiny?.href,
                        image.updated?.let { DateFormatter.parse(it) },
                        null,
                        metaMapper.apply(image.meta))
            },
            t.name,
            t.description ?: "",
            t.code,
            UUID.fromString(t.id),
            UUID.fromString(t.accountId)
        )
        // When uom is present its meta must map to non-null or apply throws. The Uom built here is
        // later replaced by uomMapper's result, which runs under the same condition.
        t.uom?.let { uom ->
            product.uom = Uom(metaMapper.apply(uom.meta)
                ?: throw Exception("UOM meta is null"), uom.name, uom.description, uom.code)
        }
        product.article = t.article
        product.pathName = t.pathName
        product.isSerialTrackable = t.isSerialTrackable
        t.productFolder?.let { product.productFolder = productFolderMapper.apply(it) }
        t.buyPrice?.let { product.buyPrice = buyPriceMapper.apply(it) }
        t.minPrice?.let { product.minPrice = minPriceMapper.apply(it) }
        // Stays null when salePrices is null; otherwise each entry gives one price, in order.
        product.newSalePrices = t.salePrices?.map { salePriceMapper.apply(it) }
        // A missing VAT becomes zero, and a missing weighed flag becomes false.
        product.vat = t.vat ?: BigDecimal.ZERO
        // Group, owner and country go to their mappers without a null check, unlike the fields
        // guarded by let.
        product.group = groupMapper.apply(t.group)
        product.owner = employeeMapper.apply(t.owner)
        // Only the value of the counterparty mapper's result is stored as the supplier.
        t.supplier?.let { product.supplier = counterpartyMapper.apply(it).value }
        product.modificationsCount = t.variantsCount
        product.country = countryMapper.apply(t.country)
        product.minimumBalance = t.minimumBalance
        t.attributes?.let { product.attributes = documentAttributesMapper.apply(it) }
        t.alcoholic?.let { product.alcoholic = alcoholicMapper.apply(it) }
        t.barcodes?.let { product.newBarcodes = barcodesMapper.apply(it) }
        t.uom?.let { product.uom = uomMapper.apply(it) }
        t.packs?.let { product.packs = packsListMapper.apply(it) }
        product.weighed = t.weighed ?: false
        product.volume = t.volume
        product.weight = t.weight
        product.archived = t.archived
        product.shared = t.shared
        return product
    }
}
