/*
 * Turns one assortment transfer object into a domain assortment: a product, variant, service,
 * bundle or consignment, picked by the type in its mapped meta. The meta is mapped first and is
 * required, since its type drives the rest. Next the image list is resolved once and shared by the
 * type-specific branch. A `when` on the type then builds the matching object and fills its own
 * fields. A final `apply` on that result sets the fields that all types share, and it adds stock
 * figures for every type except services.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.BuyPriceMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductFolderMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.Consigment
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.assortment.TrackingType
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.UUID

/**
 * Being an RxJava `Function`, the mapper can be passed straight to stream operators such as `map`.
 */
@Deprecated("use NewerSingleAssortmentMapper")
class NewSingleAssortmentMapper : Function<NewAssortmentTO, IAssortment> {
    /**
     * These three mappers are created on first use and then reused across every `apply` call on
     * this instance, while the other mappers below are created anew each time they are needed.
     */
    private val metaMapper by lazy { MetaMapper() }
    private val salePriceMapper: NewSalePriceMapper by lazy { NewSalePriceMapper() }
    private val bundleComponentMapper: NewBundleComponentMapper by lazy { NewBundleComponentMapper() }

    /**
     * Besides the explicit exceptions for a missing meta, unit meta or product meta and an
     * unsupported type, `UUID.fromString` throws `IllegalArgumentException` on a malformed `id` or
     * `accountId`.
     */
    @Throws(Exception::class)
    override fun apply(assortmentTO: NewAssortmentTO): IAssortment {
        val assortmentMeta = assortmentTO.meta?.let {
            metaMapper.apply(it)
        } ?: throw Exception("Assortment meta is null!")

        // A variant with an empty image list shows the images of its product
        val images = if (assortmentMeta.type == EntityType.VARIANT && assortmentTO.images?.rows?.isEmpty() == true) {
            // The fallback applies only when the variant's row list exists and is empty: if
            // `images` or its `rows` is null, the check is false and the else branch yields null
            // rather than the product's images.
            assortmentTO.product?.images?.rows?.filterNotNull()?.map { imageTO ->
                Image(
                    imageTO.title,
                    imageTO.filename,
                    imageTO.miniature?.href,
                    imageTO.tiny?.href,
                    imageTO.updated?.let {
                        // A missing `updated` stays null instead of being parsed.
                        DateFormatter.parse(it)
                    },
                    null,
                    metaMapper.apply(imageTO.meta)
                )
            }
        } else {
            // Null rows are dropped, and the whole list is null when `images` or `rows` is absent.
            assortmentTO.images?.rows?.filterNotNull()?.map { imageTO ->
                Image(
                    imageTO.title,
                    imageTO.filename,
                    imageTO.miniature?.href,
                    imageTO.tiny?.href,
                    imageTO.updated?.let {
                        DateFormatter.parse(it)
                    },
                    null,
                    metaMapper.apply(imageTO.meta)
                )
            }
        }

        // Each branch returns a different subtype, so the trailing `apply` sees the common
        // `IAssortment` members only.
        return when (assortmentMeta.type) {
            EntityType.PRODUCT -> {
                // A missing name becomes an empty string for every type, while description, code
                // and ids stay nullable.
                Product(
                    assortmentMeta,
                    images,
                    assortmentTO.name ?: "",
                    assortmentTO.description,
                    assortmentTO.code,
                    assortmentTO.id?.let { UUID.fromString(it) },
                    assortmentTO.accountId?.let { UUID.fromString(it) }
                ).apply {
                    article = assortmentTO.article
                    pathName = assortmentTO.pathName
                    isSerialTrackable = assortmentTO.isSerialTrackable

                    assortmentTO.productFolder?.let { productFolder = ProductFolderMapper().apply(it) }

                    // The unit is optional, but once it is present its meta must map to non-null
                    // or the whole mapping fails.
                    assortmentTO.uom?.let { uomTO ->
                        uom = Uom(metaMapper.apply(uomTO.meta)
                                ?: throw Exception("UOM meta is null"), uomTO.name, uomTO.description, uomTO.code)
                    }

                    assortmentTO.buyPrice?.let { buyPrice = BuyPriceMapper().apply(it) }

                    // A missing VAT is stored as zero, not null.
                    vat = assortmentTO.vat ?: BigDecimal.ZERO

                    // A product keeps its existing tracking type when the transfer object carries
                    // none.
                    setTrackingTypeForNotVariant(assortmentTO, this)
                }
            }

            EntityType.VARIANT -> {
                Variant(
                    assortmentMeta,
                    images,
                    assortmentTO.name ?: "",
                    assortmentTO.description,
                    assortmentTO.code,
                    assortmentTO.id?.let { UUID.fromString(it) },
                    assortmentTO.accountId?.let { UUID.fromString(it) }
                ).apply {
                    // The variant's own purchase price wins, with the parent product's used only
                    // when the variant has none.
                    buyPrice = assortmentTO.buyPrice?.let { BuyPriceMapper().apply(it) } ?:
                            assortmentTO.product?.buyPrice?.let { BuyPriceMapper().apply(it) }

                    assortmentTO.product?.let {
                        // The nested product is given the variant's resolved `images`, not a list
                        // mapped from the product's own rows.
                        product = Product(
                            metaMapper.apply(it.meta)
                                ?: throw Exception("Product meta is null"),
                            images,
                            it.name ?: "",
                            it.description,
                            it.code,
                            it.id?.let { UUID.fromString(it) },
                            it.accountId?.let { UUID.fromString(it) }
                        ).apply {
                            article = it.article
                            pathName = it.pathName
                            isSerialTrackable = it.isSerialTrackable

                            // Nulls are filtered out here, so a list of [price, null] gives a
                            // single mapped sale price.
                            it.salePrices?.let { salePriceTOs ->
                                newSalePrices = salePriceTOs.filterNotNull().map {
                                    salePriceMapper.apply(it)
                                }
                            }

                            it.buyPrice?.let { buyPrice = BuyPriceMapper().apply(it) }

                            it.minPrice?.let { minPrice = NewMinPriceMapper().apply(it) }

                            it.productFolder?.let { productFolder = ProductFolderMapper().apply(it) }

                            it.uom?.let { uomTO ->
                                uom = Uom(metaMapper.apply(uomTO.meta)
                                        ?: throw Exception("UOM meta is null"), uomTO.name, uomTO.description, uomTO.code)
                            }
                        }

                        // The variant's tracking type comes from its parent product: an unknown or
                        // missing value gives NOT_TRACKED, and without a product the field is not
                        // set at all.
                        trackingType = it.trackingType?.let { TrackingType.valueOrNull(it) } ?: TrackingType.NOT_TRACKED
                    }

                    // The VAT falls back from the variant to the product and then to zero.
                    vat = assortmentTO.vat ?: assortmentTO.product?.vat ?: BigDecimal.ZERO

                    // The variant's own code wins. The product's code is used only when the
                    // variant has none.
                    code = assortmentTO.code ?: assortmentTO.product?.code
                }
            }

            // A service gets no article, unit or tracking type here.
            EntityType.SERVICE -> {
                Service(
                    assortmentMeta,
                    images,
                    assortmentTO.name ?: "",
                    assortmentTO.description,
                    assortmentTO.code,
                    assortmentTO.id?.let { UUID.fromString(it) },
                    assortmentTO.accountId?.let { UUID.fromString(it) }
                ).apply {
                    pathName = assortmentTO.pathName

                    assortmentTO.productFolder?.let { productFolder = ProductFolderMapper().apply(it) }

                    assortmentTO.buyPrice?.let { buyPrice = BuyPriceMapper().apply(it) }

                    vat = assortmentTO.vat ?: BigDecimal.ZERO
                }
            }

            EntityType.BUNDLE -> {
                Bundle(
                    assortmentMeta,
                    images,
                    assortmentTO.name ?: "",
                    assortmentTO.description,
                    assortmentTO.code,
                    assortmentTO.id?.let { UUID.fromString(it) },
                    assortmentTO.accountId?.let { UUID.fromString(it) }
                ).apply {
                    article = assortmentTO.article
                    pathName = assortmentTO.pathName

                    // Null component rows are skipped, and `components` is left unset when the row
                    // list is absent.
                    assortmentTO.components?.rows?.let { rows ->
                        components = rows.filterNotNull().map {
                            bundleComponentMapper.apply(it)
                        }
                    }

                    assortmentTO.productFolder?.let { productFolder = ProductFolderMapper().apply(it) }

                    assortmentTO.uom?.let { uomTO ->
                        uom = Uom(metaMapper.apply(uomTO.meta)
                                ?: throw Exception("UOM meta is null"), uomTO.name, uomTO.description, uomTO.code)
                    }

                    vat = assortmentTO.vat ?: BigDecimal.ZERO

                    setTrackingTypeForNotVariant(assortmentTO, this)
                }
            }

            // A consignment keeps only path, folder and VAT beyond the constructor fields.
            EntityType.CONSIGNMENT -> {
                Consigment(
                    assortmentMeta,
                    images,
                    assortmentTO.name ?: "",
                    assortmentTO.description,
                    assortmentTO.code,
                    assortmentTO.id?.let { UUID.fromString(it) },
                    assortmentTO.accountId?.let { UUID.fromString(it) }
                ).apply {
                    pathName = assortmentTO.pathName

                    assortmentTO.productFolder?.let { productFolder = ProductFolderMapper().apply(it) }

                    vat = assortmentTO.vat ?: BigDecimal.ZERO
                }
            }

            else -> throw Exception("Wrong entity type!")
        }.apply {
            // This block runs after the type branch, so anything it sets replaces what the branch
            // assigned.
            shared = assortmentTO.shared

            assortmentTO.owner?.let { owner = EmployeeMapper().apply(it) }

            assortmentTO.group?.let { group = GroupMapper().apply(it) }

            assortmentTO.barcodes?.let { newBarcodes = BarcodesMapper().apply(it) }

            // The object's own sale prices win even when the list is empty: an empty list gives an
            // empty result, not the product's prices. The product's list is used only when the own
            // list is null, and only that fallback filters out null entries.
            newSalePrices = assortmentTO.salePrices?.map {
                salePriceMapper.apply(it)
            } ?: assortmentTO.product?.salePrices?.filterNotNull()?.map {
                salePriceMapper.apply(it)
            }

            // Services skip all four stock fields, while the other types get zero for any figure
            // that is missing.
            if (assortmentMeta.type != EntityType.SERVICE) {
                inTransit = assortmentTO.inTransit ?: BigDecimal.ZERO
                stock = assortmentTO.stock ?: BigDecimal.ZERO
                reserve = assortmentTO.reserve ?: BigDecimal.ZERO
                quantity = assortmentTO.quantity ?: BigDecimal.ZERO
            }
        }
    }

    /**
     * Shared by products and bundles; unknown tracking strings map to NOT_TRACKED, and a null
     * string leaves the field unchanged.
     */
    private fun setTrackingTypeForNotVariant(assortmentTO: NewAssortmentTO, assortment: Assortment) {
        assortmentTO.trackingType?.let {
            assortment.trackingType = TrackingType.valueOrNull(it) ?: TrackingType.NOT_TRACKED
        }
    }
}
