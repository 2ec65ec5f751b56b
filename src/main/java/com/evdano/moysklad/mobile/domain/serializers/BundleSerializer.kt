/*
 * Converts a Bundle domain model into the JSON tree sent to the server, acting as a Gson
 * JsonSerializer. Which fields get written depends on mNewProduct. For a new bundle, every field
 * is written and absent references become explicit JSON nulls. For an edit, most fields are
 * compared with mInitial and only changed ones are written, with a null meaning the value was
 * cleared. References are turned into meta wrappers by Id2MetaMapper; barcodes, sale prices and
 * attributes go through null-keeping Gson instances; components and overhead are appended in both
 * modes.
 */
package com.evdano.moysklad.mobile.domain.serializers

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.BundleOverheadTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ComponentsToComponentsTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapperRemap12
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ImagesToImagesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.BarcodesToBarcodesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.CurrencyToCurrencyTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.NewSalePricesToPricesTOMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper

import java.lang.reflect.Type

/**
 * mInitial is the baseline that edits are diffed against, and it may be null. mNewProduct switches
 * between the full-body path and the changed-fields-only path.
 */
class BundleSerializer(private var mInitial: Bundle?,     // Изначальный состав  Комплека
                                private var mNewProduct: Boolean,  // Newly created bundle
                                private val mFileMapper: FileDataTOMapper,
                                private val imagesMapper: ImagesToImagesTOMapper
) : JsonSerializer<Bundle> {
    /**
     * Default Gson omits null fields inside the TO objects it converts, unlike the serializeNulls
     * builders used below for barcodes, prices and attributes.
     */
    private val mGson: Gson
    init {
        mGson = Gson()
    }
    override fun serialize(src: Bundle, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val root = JsonObject()
        // One mapper instance serves every reference in this call; each reference is sent as a
        // wrapper around the meta derived from the referenced object's id.
        val mapper = Id2MetaMapper()
        // New bundles carry every field, so the server receives a complete body.
        if (mNewProduct) {
            root.addProperty("name", src.name)
            root.addProperty("code", src.code)

            if (src.group != null) {
                val group = GroupTO(mapper.apply(src.group?.id))
                root.add("group", mGson.toJsonTree(group))
            } else {
                // JsonObject.add stores a null value as JsonNull, so the key is present with a
                // null value rather than missing.
                root.add("group", null)
            }

            if (src.country != null) {
                val country = CountryTO(mapper.apply(src.country?.id))
                root.add("country", mGson.toJsonTree(country))
            } else {
                root.add("country", null)
            }
            // The cast relies on isNullOrEmpty having ruled out null, so only a non-empty list
            // reaches the images mapper.
            if (!src.images.isNullOrEmpty()) {
                root.add("images", mGson.toJsonTree(imagesMapper.apply(src.images as List<Image>)))
            } else root.add("images", null)
            if (src.supplier != null) {
                val supplier = CounterpartyTO(meta = mapper.apply(src.supplier?.id))
                root.add("supplier", mGson.toJsonTree(supplier))
            } else {
                root.add("supplier", null)
            }
            if (src.productFolder != null) {
                val productFolder = ProductFolderTO(meta = mapper.apply(src.productFolder?.id))
                root.add("productFolder", mGson.toJsonTree(productFolder))
            } else {
                root.add("productFolder", null)
            }
            root.addProperty("description", src.description)
            if (!TextUtils.isEmpty(src.description)) {
                root.addProperty("description", src.description)
            }
            root.addProperty("archived", src.archived)
            root.addProperty("article", src.article)
            root.addProperty("weight", src.weight)
            root.addProperty("volume", src.volume)
            // vat is always written as a whole number.
            root.addProperty("vat", src.vat.toLong())
            // serializeNulls keeps null fields inside each barcode object instead of dropping
            // them.
            root.add("barcodes", GsonBuilder().serializeNulls().create().toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes))))
            if (src.uom != null) {
                val uom = UomTO(mapper.apply(src.uom?.id))
                root.add("uom", mGson.toJsonTree(uom))
            } else {
                root.add("uom", null)
            }

            // Even a new bundle skips minPrice when it equals the baseline's value. When both are
            // null, nothing is written at all.
            val minPrice = if (mInitial?.minPrice == src.minPrice) null else src.minPrice
            minPrice?.let {
                // With a currency, the price carries the mapped currency. Without one,
                // PriceTO(null, value) is used, and default Gson drops the null currency field.
                minPrice.currency?.let {
                    mGson.toJsonTree(PriceTO(CurrencyToCurrencyTOMapper().apply(it), minPrice.value)).also {
                        root.add("minPrice", it)
                    }
                }?: root.add("minPrice", mGson.toJsonTree(PriceTO(null, minPrice.value)))
            }


            // The sale-price mapper receives the baseline prices as well as the current ones.
            root.add("salePrices", GsonBuilder().serializeNulls().create().toJsonTree(NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(RxWrapper(src.newSalePrices))))
            // The true flag passed here is the one thing separating this call from the edit path's
            // attribute call, which passes false.
            root.add("attributes", GsonBuilder().serializeNulls().create().toJsonTree(DocumentAttrToAttributeTOmapperRemap12(mInitial?.attributes, true, mFileMapper).apply(src.attributes)))
            // shared is sent only when it has a value.
            src.shared?.let { root.addProperty("shared", it)  }
        } else {
            // Edit path: each scalar is sent only when it differs from mInitial. If mInitial is
            // null, every comparison against it sees a difference.
            if (mInitial?.name != src.name) root.addProperty("name", src.name)


            // A non-empty list is always sent. An emptied list is sent as null only when the
            // baseline had images. Otherwise the key is left out.
            if (!src.images.isNullOrEmpty()) {
                root.add("images", mGson.toJsonTree(imagesMapper.apply(src.images as List<Image>)))
            } else if (mInitial?.images != null && src.images.isNullOrEmpty()) root.add("images", null)

            if (mInitial?.code != src.code) root.addProperty("code", src.code)
            // Each reference follows the same three cases. Changed to a value sends the new meta.
            // Changed to null sends JSON null. Unchanged is omitted. For example, a group moved
            // from A to B sends B; removing the group sends null.
            if (mInitial?.group != src.group && src.group != null) {
                val group = GroupTO(mapper.apply(src.group?.id))
                root.add("group", mGson.toJsonTree(group))
            } else if (mInitial?.group != src.group) {
                root.add("group", null)
            }
            if (mInitial?.country != src.country && src.country != null) {
                val country = CountryTO(mapper.apply(src.country?.id))
                root.add("country", mGson.toJsonTree(country))
            } else if (mInitial?.country != src.country) {
                root.add("country", null)
            }
            if (mInitial?.supplier != src.supplier && src.supplier != null) {
                val supplier = CounterpartyTO(meta = mapper.apply(src.supplier?.id))
                root.add("supplier", mGson.toJsonTree(supplier))
            } else if (mInitial?.supplier != src.supplier) {
                root.add("supplier", null)
            }
            if (mInitial?.productFolder != src.productFolder && src.productFolder != null) {
                val productFolder = ProductFolderTO(meta = mapper.apply(src.productFolder?.id))
                root.add("productFolder", mGson.toJsonTree(productFolder))
            } else if (mInitial?.productFolder != src.productFolder) {
                root.add("productFolder", null)
            }
            if (mInitial?.description != src.description) root.addProperty("description", src.description)
            if (mInitial?.archived != src.archived) root.addProperty("archived", src.archived)
            if (mInitial?.article != src.article) root.addProperty("article", src.article)
            if (mInitial?.weight != src.weight) root.addProperty("weight", src.weight)
            if (mInitial?.volume != src.volume) root.addProperty("volume", src.volume)
            // Barcodes are sent on every edit, whether or not they changed.
            root.add("barcodes", GsonBuilder().serializeNulls().create().toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes))))
            if (mInitial?.vat != src.vat) root.addProperty("vat", src.vat.toLong())
            // Tracing minPrice: baseline 100 with current 100 gives null, and the comparison in
            // run finds them equal, so nothing is sent. Baseline 100 with current 120 sends the
            // 120 price. Baseline 100 with current null enters run and writes minPrice as null.
            val minPrice = if (mInitial?.minPrice == src.minPrice) null else src.minPrice
            minPrice?.let {
                minPrice.currency?.let {
                    mGson.toJsonTree(PriceTO(CurrencyToCurrencyTOMapper().apply(it), minPrice.value)).also {
                        root.add("minPrice", it)
                    }
                }?: root.add("minPrice", mGson.toJsonTree(PriceTO(null, minPrice.value)))
            }?: run { if (mInitial?.minPrice != src.minPrice) root.add("minPrice", null) }
            // Sale prices, like barcodes, are sent on every edit; the mapper is given the baseline
            // prices.
            root.add("salePrices", GsonBuilder().serializeNulls().create().toJsonTree(NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(RxWrapper(src.newSalePrices))))
            if (mInitial?.uom != src.uom && src.uom != null) {
                val uom = UomTO(mapper.apply(src.uom?.id))
                root.add("uom", mGson.toJsonTree(uom))
            } else if (mInitial?.uom != src.uom) {
                root.add("uom", null)
            }
            // The false flag passed here is the one thing separating this call from the new-bundle
            // path's attribute call, which passes true.
            root.add("attributes", GsonBuilder().serializeNulls().create().toJsonTree(DocumentAttrToAttributeTOmapperRemap12(mInitial?.attributes, false, mFileMapper).apply(src.attributes)))
            // Unlike the new-bundle path, a change to null is written here as JSON null.
            if (mInitial?.shared != src.shared) root.addProperty("shared", src.shared)
        }
        // Components are sent in both modes, using default Gson, so null fields inside them are
        // dropped.
        root.add("components", GsonBuilder().create().toJsonTree(ComponentsToComponentsTOMapper().apply(src.components)))
        // Overhead is added only when the bundle has one; otherwise the key is absent.
        src.overhead?.let { root.add("overhead", GsonBuilder().create().toJsonTree(BundleOverheadTOMapper().apply(it))) }
        return root
    }
}
