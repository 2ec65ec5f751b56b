/*
 * Maps a variant transfer object into a Variant domain model. The constructor receives the id,
 * images and identifiers, and the apply block then fills prices, characteristics and barcodes
 * through nested mappers. Sale prices and code fall back to the parent product when the variant
 * has none of its own, and the shared flag always comes from the product.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewVariantTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.BuyPriceMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.CharacteristicsMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.common.Image
import io.reactivex.functions.Function
import java.util.UUID

class NewVariantMapper : Function<NewVariantTO, Variant> {

    private val idMapper = MetaMapper()
    private val productMapper = NewProductMapper()
    private val salePriceMapper: NewSalePriceMapper by lazyThreadUnsafe { NewSalePriceMapper() }
    private val characteristicsMapper = CharacteristicsMapper()
    private val barcodesMapper: BarcodesMapper by lazyThreadUnsafe { BarcodesMapper() }
    private val buyPriceMapper: BuyPriceMapper by lazyThreadUnsafe { BuyPriceMapper() }
    private val minPriceMapper: NewMinPriceMapper by lazyThreadUnsafe { NewMinPriceMapper() }

    override fun apply(t: NewVariantTO): Variant {
        // A variant whose meta maps to null is rejected with an exception instead of being
        // returned.
        val id = idMapper.apply(t.meta) ?: throw Exception("Variant meta is null!")
        // Null image rows are dropped, and each image gets its own id from its meta. A null images
        // object or null rows gives a null image list.
        val photo = t.images
            ?.rows
            ?.filterNotNull()
            ?.map {
                Image(
                    title = it.title,
                    filename = it.filename,
                    miniatureHref = it.miniature?.href,
                    tinyHref = it.tiny?.href,
                    updated = it.updated?.let { DateFormatter.parse(it) },
                    uri = null, id = idMapper.apply(it.meta)
                )
            }
        return Variant(
            id = id,
            image = photo,
            name = t.name,
            description = t.description ?: "",
            code = t.code,
            entityUuid = UUID.fromString(t.id),
            accountId = UUID.fromString(t.accountId)
        ).apply {
            product = productMapper.apply(t.product)
            description = t.description
            // Buy price and minimum price are assigned only when present, so otherwise the model
            // keeps its default value.
            t.buyPrice?.let {
                buyPrice = buyPriceMapper.apply(it)
            }
            t.minPrice?.let {
                minPrice = minPriceMapper.apply(it)
            }
            // The variant's own sale prices win. When they are null, the product's prices are
            // mapped instead, and the result is null only when both are missing.
            newSalePrices = if (t.salePrices != null) {
                t.salePrices.map(salePriceMapper::apply)
            } else {
                t.product.salePrices?.map(salePriceMapper::apply)
            }
            // A variant without its own code inherits the product's code, but only after a product
            // has been mapped on the line above.
            if (code == null && product != null) {
                code = t.product?.code
            }
            characteristics = characteristicsMapper.apply(t.characteristics)
            t.barcodes?.let {
                newBarcodes = barcodesMapper.apply(it)
            }
            archived = t.archived
            shared = t.product.shared
        }
    }
}
