/*
 * Converts one assortment item from the network format into the domain model, choosing product,
 * variant, service, bundle or consignment by the type in its meta. Field conversion is delegated
 * to the injected mappers for meta, prices, barcodes, folders, owner and group. A variant takes
 * images, buy price, sale prices and VAT from its nested product when its own values are missing.
 * Stock figures are set for every type except service.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerAssortmentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.Consigment
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.assortment.TrackingType
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

/**
 * Each injected mapper handles one nested structure; this class only decides which fields each
 * assortment type receives and in what fallback order.
 */
class NewerSingleAssortmentMapper @Inject constructor(private val metaMapper: NewMetaMapper,
                                                      private val salePriceMapper: NewerSalePriceMapper,
                                                      private val bundleComponentMapper: NewerBundleComponentMapper,
                                                      private val employeeMapper: NewEmployeeMapper,
                                                      private val groupMapper: NewGroupMapper,
                                                      private val productFolderMapper: NewProductFolderMapper,
                                                      private val barcodesMapper: NewBarcodesMapper,
                                                      private val buyPriceMapper: NewerBuyPriceMapper,
                                                      private val newMinPriceMapper: NewerMinPriceMapper) {
    /**
     * Throws when meta, a UOM's meta or a variant's product meta is missing, or when the type is
     * not one of the five handled. An id or accountId that is not a valid UUID string makes
     * UUID.fromString throw as well.
     */
    fun fromNetwork(assortmentTO: NewerAssortmentTO): Assortment {
        // Meta is required because its type picks the branch below; without it the item cannot be
        // classified.
        val meta = assortmentTO.meta?.let { metaMapper.fromNetwork(it) } ?: throw Exception("Assortment meta is null!")
        val images = assortmentTO.images
        // A variant with an empty image list takes the images of its product
        val imgs: List<Image>? =
                if (meta.type == EntityType.VARIANT && images?.rows?.isEmpty() == true) {
                    assortmentTO.product?.images?.rows?.filterNotNull()?.map {
                        Image(it.title, it.filename, it.miniature?.href, it.tiny?.href,
                                it.updated?.let { DateFormatter.parse(it) }, null,
                                id = it.meta?.let { metaMapper.fromNetwork(it) })
                    }
                } else {
                    images?.rows?.filterNotNull()?.map {
                        Image(it.title, it.filename, it.miniature?.href, it.tiny?.href,
                                it.updated?.let { DateFormatter.parse(it) }, null,
                                id = it.meta?.let { metaMapper.fromNetwork(it) })
                    }
                }
        // Every branch defaults a null name to an empty string. Each branch sets only the fields
        // that type carries, so a service, for example, never gets a UOM or a tracking type.
        val assortment: Assortment = when (meta.type) {
            EntityType.PRODUCT -> Product(meta, imgs, assortmentTO.name
                    ?: "", assortmentTO.description, assortmentTO.code, assortmentTO.id?.let { UUID.fromString(it) }, assortmentTO.accountId?.let { UUID.fromString(it) }).apply {
                article = assortmentTO.article
                pathName = assortmentTO.pathName
                // A null flag is stored as false, so the model never holds an unknown
                // serial-tracking state.
                assortmentTO.isSerialTrackable.let {
                    isSerialTrackable = it == true
                }
                assortmentTO.productFolder?.let {
                    productFolder = productFolderMapper.fromNetwork(it)
                }
                assortmentTO.uom?.let {
                    // A UOM without meta is treated as an error and aborts the whole mapping
                    // rather than being skipped.
                    uom = Uom(it.meta?.let { metaMapper.fromNetwork(it) }
                            ?: throw Exception("UOM meta is null"), it.name, it.description, it.code)
                }
                assortmentTO.buyPrice?.let {
                    buyPrice = buyPriceMapper.fromNetwork(it)
                }
                // A missing VAT becomes zero, so downstream code never sees null for products.
                vat = assortmentTO.vat ?: BigDecimal.ZERO
                setTrackingTypeForNotVariant(assortmentTO, this)
            }
            EntityType.VARIANT -> Variant(meta, imgs, assortmentTO.name
                    ?: "", assortmentTO.description, assortmentTO.code, assortmentTO.id?.let { UUID.fromString(it) }, assortmentTO.accountId?.let { UUID.fromString(it) }).apply {
                // The variant's own buy price wins; only when it is null is the parent product's
                // buy price used, and if both are null the field becomes null.
                buyPrice = assortmentTO.buyPrice?.let {
                    buyPriceMapper.fromNetwork(it)
                } ?: assortmentTO.product?.buyPrice?.let {
                    buyPriceMapper.fromNetwork(it)
                }
                assortmentTO.product?.let {
                    val productTO = it
                    // The nested product gets the variant's resolved image list imgs, not its own
                    // images from productTO.
                    this.product = Product(
                            metaMapper.fromNetwork(productTO.meta!!),
                            imgs,
                            productTO.name ?: "",
                            productTO.description,
                            productTO.code,
                            productTO.id?.let { UUID.fromString(it) },
                            productTO.accountId?.let { UUID.fromString(it) }
                    ).also { productModel ->
                        productModel.article = productTO.article
                        productModel.pathName = productTO.pathName
                        productModel.isSerialTrackable = productTO.isSerialTrackable == true
                        // Sale prices are mapped here for the nested product model; the variant's
                        // own sale prices are resolved separately near the end of this method.
                        productTO.salePrices?.let {
                            it.map { salePriceMapper.fromNetwork(it) }.let {
                                productModel.newSalePrices = it
                            }
                        }
                        productTO.buyPrice?.let {
                            productModel.buyPrice = buyPriceMapper.fromNetwork(it)
                        }
                        productTO.minPrice?.let {
                            productModel.minPrice = newMinPriceMapper.fromNetwork(it)
                        }
                        productTO.productFolder?.let {
                            productModel.productFolder = productFolderMapper.fromNetwork(it)
                        }
                        productTO.uom?.let {
                            productModel.uom = Uom(it.meta?.let { metaMapper.fromNetwork(it) }
                                    ?: throw Exception("UOM meta is null"), it.name, it.description, it.code)
                        }
                    }
                    // Tracking type for a variant comes only from its product: null or
                    // unrecognised values become NOT_TRACKED. Without a nested product this
                    // assignment does not run, and the variant keeps its default tracking type.
                    trackingType = productTO.trackingType.let { assortmentTrackingType ->
                        assortmentTrackingType?.let { TrackingType.valueOrNull(it) }
                                ?: TrackingType.NOT_TRACKED
                    }
                }
                // VAT resolves in three steps, for example own VAT null and product VAT 20 gives
                // 20, and both null gives zero.
                vat = assortmentTO.vat ?: assortmentTO.product?.vat ?: BigDecimal.ZERO
            }
            // Services carry no article, UOM or tracking type here.
            EntityType.SERVICE -> Service(meta, imgs, assortmentTO.name
                    ?: "", assortmentTO.description, assortmentTO.code, assortmentTO.id?.let { UUID.fromString(it) }, assortmentTO.accountId?.let { UUID.fromString(it) }).apply {
                pathName = assortmentTO.pathName
                assortmentTO.productFolder?.let {
                    productFolder = productFolderMapper.fromNetwork(it)
                }
                assortmentTO.buyPrice?.let {
                    buyPrice = buyPriceMapper.fromNetwork(it)
                }
                vat = assortmentTO.vat ?: BigDecimal.ZERO
            }
            EntityType.BUNDLE -> Bundle(meta, imgs, assortmentTO.name
                    ?: "", assortmentTO.description, assortmentTO.code, assortmentTO.id?.let { UUID.fromString(it) }, assortmentTO.accountId?.let { UUID.fromString(it) }).apply {
                article = assortmentTO.article
                pathName = assortmentTO.pathName
                assortmentTO.components?.rows?.let {
                    // Null component rows are dropped before mapping; if the components block is
                    // absent, components keeps its default.
                    components = it.filterNotNull().map { bundleComponentMapper.fromNetwork(it) }
                }
                assortmentTO.productFolder?.let {
                    productFolder = productFolderMapper.fromNetwork(it)
                }
                assortmentTO.uom?.let {
                    uom = Uom(it.meta?.let { metaMapper.fromNetwork(it) }
                            ?: throw Exception("UOM meta is null"), it.name, it.description, it.code)
                }
                vat = assortmentTO.vat ?: BigDecimal.ZERO
                setTrackingTypeForNotVariant(assortmentTO, this)
            }
            // Consignments receive only path name, folder and VAT beyond the common fields set
            // below.
            EntityType.CONSIGNMENT -> Consigment(meta, imgs, assortmentTO.name
                    ?: "", assortmentTO.description, assortmentTO.code, assortmentTO.id?.let { UUID.fromString(it) }, assortmentTO.accountId?.let { UUID.fromString(it) }).apply {
                pathName = assortmentTO.pathName
                assortmentTO.productFolder?.let { productFolder = productFolderMapper.fromNetwork(it) }
                vat = assortmentTO.vat ?: BigDecimal.ZERO
            }
            else -> throw Exception("Wrong entity type!")
        }
        // Everything from here on applies to the object built by whichever branch ran.
        assortment.shared = assortmentTO.shared
        // Owner and group are assigned only when their mapper returns a non-null result, so a
        // failed conversion leaves the default in place.
        assortmentTO.owner?.let { employeeMapper.fromNetwork(it)?.let { assortment.owner = it } }
        assortmentTO.group?.let { groupMapper.fromNetwork(it)?.let { assortment.group = it } }
        assortmentTO.barcodes?.let {
            assortment.newBarcodes = barcodesMapper.fromNetwork(it)
        }
        // Sale prices come from the item itself and otherwise from the nested product. Unlike the
        // fields above, this always assigns, so newSalePrices becomes null when neither source has
        // prices.
        assortment.newSalePrices = assortmentTO.salePrices?.map { salePriceMapper.fromNetwork(it) }
                ?: assortmentTO.product?.salePrices?.map { salePriceMapper.fromNetwork(it) }
        // Services are not stocked, so their quantity fields keep their defaults. For other types
        // a missing figure becomes zero, for example null reserve gives zero.
        if (meta.type != EntityType.SERVICE) {
            assortment.inTransit = assortmentTO.inTransit ?: BigDecimal.ZERO
            assortment.stock = assortmentTO.stock ?: BigDecimal.ZERO
            assortment.reserve = assortmentTO.reserve ?: BigDecimal.ZERO
            assortment.quantity = assortmentTO.quantity ?: BigDecimal.ZERO
        }
        return assortment
    }


    /**
     * Used by products and bundles, which read tracking type from the item itself rather than from
     * a parent product. A null value leaves the existing tracking type untouched, while an
     * unrecognised string becomes NOT_TRACKED.
     */
    private fun setTrackingTypeForNotVariant(assortmentTO: NewerAssortmentTO, assortment: Assortment) {
        assortmentTO.trackingType?.let {
            assortment.trackingType = TrackingType.valueOrNull(it) ?: TrackingType.NOT_TRACKED
        }
    }

}
