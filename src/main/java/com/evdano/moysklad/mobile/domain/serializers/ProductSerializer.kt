/*
 * Builds the JSON body for a Product, either as a full object for a new product or as a set of
 * changes against a starting snapshot when editing. The serializer holds that snapshot and a
 * new-or-edit flag from its constructor, and serialize picks one of two branches from the flag.
 * Each branch turns referenced entities into TOs whose meta comes from a shared Id2MetaMapper, and
 * hands images, barcodes, prices, attributes and packs to their mappers. Two Gson instances differ
 * in null handling, which decides whether empty fields inside nested objects appear as JSON nulls
 * or are left out.
 */
package com.evdano.moysklad.mobile.domain.serializers

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.data.api.dto.AlcoholicTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapperRemap12
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ImagesToImagesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.PacksToPacksItemTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.BarcodesToBarcodesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.CurrencyToCurrencyTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.NewSalePricesToPricesTOMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import java.lang.reflect.Type

/**
 * mInitial is the snapshot that edit-mode fields are compared against with equals, and mNewProduct
 * picks the branch. If mInitial is null, every safe-call comparison sees null, so any non-null
 * field counts as changed.
 */
class ProductSerializer(private var mInitial: Product?,
                        private var mNewProduct: Boolean,
                        private val mFileMapper: FileDataTOMapper,
                        private val imagesMapper: ImagesToImagesTOMapper) : JsonSerializer<Product> {

    /**
     * This is a default Gson, so fields that are null inside the TOs it serializes are left out of
     * their trees.
     */
    private val mGson = Gson()
    /**
     * This Gson keeps null fields, so barcodes, sale prices, attributes and edit-mode alcoholic
     * data carry explicit nulls in their nested objects.
     */
    private val nullSerializerGson = GsonBuilder().serializeNulls().create()

    /**
     * Builds the tree with the serializer's own Gson instances and never uses context. Packs are
     * added after either branch, so both modes always send them.
     */
    override fun serialize(src: Product, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {

        var result = JsonObject()

        // One mapper serves every reference below, and its output becomes the meta of the group,
        // country, supplier, folder, uom and buy-price currency TOs.
        val mapper = Id2MetaMapper()

        with (result) {
            // In new mode most fields are written whether they are set or not. Missing references
            // go in as explicit nulls, because JsonObject.add stores JsonNull for a null value.
            if (mNewProduct) {
                result.addProperty("name", src.name)
                result.addProperty("code", src.code)

                if (src.group != null) {
                    result.add("group", mGson.toJsonTree(GroupTO(mapper.apply(src.group?.id))))
                } else {
                    result.add("group", null)
                }

                if ((src.country != null)) {
                    result.add("country", mGson.toJsonTree(CountryTO(mapper.apply(src.country?.id))))
                } else {
                    result.add("country", null)
                }

                val images = src.images
                // Both null and empty image lists become a JSON null rather than an empty array.
                if (images != null && images.isNotEmpty()) {
                    result.add("images", mGson.toJsonTree(imagesMapper.apply(images)))
                } else {
                    result.add("images", null)
                }

                if (src.supplier != null) {
                    val counterpartyTO = NewCounterpartyTO(meta = mapper.apply(src.supplier?.id))
                    result.add("supplier", mGson.toJsonTree(counterpartyTO))
                } else {
                    result.add("supplier", null)
                }

                if (src.productFolder != null) {
                    result.add("productFolder", mGson.toJsonTree(ProductFolderTO(meta = mapper.apply(src.productFolder?.id))))
                } else {
                    result.add("productFolder", null)
                }

                if (src.alcoholic != null) {
                    result.add("alcoholic", mGson.toJsonTree(AlcoholicTO(excise = src.alcoholic?.excise,
                            type = src.alcoholic?.type,
                            strength = src.alcoholic?.strength,
                            volume = src.alcoholic?.volume)))
                } else {
                    // With no alcoholic data, an AlcoholicTO with its default values is sent
                    // through the default Gson, so its null fields are dropped.
                    result.add("alcoholic", mGson.toJsonTree(AlcoholicTO()))
                }
                result.addProperty("weighed", src.weighed)
                result.addProperty("isSerialTrackable", src.isSerialTrackable)

                // A second addProperty with the same key replaces the first, so the entry holds
                // src.description either way.
                result.addProperty("description", src.description)
                if (!TextUtils.isEmpty(src.description)) {
                    result.addProperty("description", src.description)
                }
                result.addProperty("archived", src.archived)
                result.addProperty("article", src.article)
                result.addProperty("minimumBalance", src.minimumBalance)
                result.addProperty("weight", src.weight)
                result.addProperty("volume", src.volume)
                result.addProperty("vat", src.vat.toLong())
                // Barcodes are always sent in new mode, wrapped in RxWrapper for the mapper.
                result.add("barcodes", nullSerializerGson.toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes))))
                if (src.uom != null) {
                    result.add("uom", mGson.toJsonTree(UomTO(mapper.apply(src.uom?.id))))
                } else {
                    result.add("uom", null)
                }
                // min price is sent only when it differs from the initial one
                src.minPrice?.let {
                    if (mInitial?.minPrice != it) {

                        // With a currency, the price carries the mapped currency. Without one,
                        // only the value is set, and the default Gson leaves the currency out.
                        it.currency?.let { currencyTO ->
                            result.add("minPrice", mGson.toJsonTree(PriceTO(CurrencyToCurrencyTOMapper().apply(currencyTO), it.value)))
                        } ?: result.add("minPrice", mGson.toJsonTree(PriceTO(value = it.value)))

                    }
                }
                // Buy price is sent only when it is set and differs from the snapshot. A null buy
                // price is never written in new mode.
                if (mInitial?.buyPrice != src.buyPrice) {
                    if (src.buyPrice != null) {
                        result.add("buyPrice", mGson.toJsonTree(PriceTO(CurrencyTO(meta = mapper.apply(src.buyPrice?.currency?.id)), src.buyPrice?.value)))
                    }
                }

                // The mapper gets the snapshot's sale prices as well as the current ones, and the
                // result is always sent.
                result.add("salePrices", nullSerializerGson.toJsonTree(NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(RxWrapper(src.newSalePrices))))
                // The true flag matches the new-product branch, and the edit branch passes false.
                result.add("attributes", nullSerializerGson.toJsonTree(DocumentAttrToAttributeTOmapperRemap12(mInitial?.attributes, true, mFileMapper).apply(src.attributes)))
                // shared is written only when it is non-null.
                src.shared?.let { result.addProperty("shared", it) }
            } else {
                // In edit mode most fields are written only when they differ from the snapshot.
                // For example, initial name "A" and current "A" add no name key, while "B" adds
                // name "B".
                if (mInitial?.name != src.name) {
                    result.addProperty("name", src.name)
                }
                val images = src.images
                // A non-empty image list is always sent without comparing it to the snapshot. A
                // null or empty list sends a JSON null only if the snapshot had a non-null list,
                // even an empty one.
                if (images != null && images.isNotEmpty()) {
                    result.add("images", mGson.toJsonTree(imagesMapper.apply(images)))
                } else {
                    if (mInitial?.images != null && src.images.isNullOrEmpty()) {
                        result.add("images", null)
                    }
                }
                if (mInitial?.code != src.code) {
                    result.addProperty("code", src.code)
                }
                // A changed reference set to a new entity is sent as a meta-only TO, and one that
                // was cleared is sent as JSON null.
                if (mInitial?.group != src.group) {
                    if (src.group != null) {
                        result.add("group", mGson.toJsonTree(GroupTO(mapper.apply(src.group?.id))))
                    } else if (mInitial?.group != src.group) {
                        result.add("group", null)
                    }
                }
                if (mInitial?.country != src.country) {
                    if ((src.country != null)) {
                        result.add("country", mGson.toJsonTree(CountryTO(mapper.apply(src.country?.id))))
                    } else if (mInitial?.country != src.country) {
                        result.add("country", null)
                    }
                }
                // Alcoholic data is always sent here, through the null-keeping Gson. For example,
                // a null excise shows up as "excise": null.
                if (src.alcoholic != null) {
                    val to = AlcoholicTO(excise = src.alcoholic?.excise,
                            type = src.alcoholic?.type,
                            strength = src.alcoholic?.strength,
                            volume = src.alcoholic?.volume)
                    result.add("alcoholic", nullSerializerGson.toJsonTree(to))

                } else {
                    result.add("alcoholic", mGson.toJsonTree(AlcoholicTO()))
                }
                // weighed and isSerialTrackable are always sent, even when unchanged.
                result.addProperty("weighed", src.weighed)
                result.addProperty("isSerialTrackable", src.isSerialTrackable)
                if (mInitial?.supplier != src.supplier) {
                    if (src.supplier != null) {
                        val counterpartyTO = NewCounterpartyTO(meta = mapper.apply(src.supplier?.id))
                        result.add("supplier", mGson.toJsonTree(counterpartyTO))
                    } else if (mInitial?.supplier != src.supplier) {
                        result.add("supplier", null)
                    }
                }
                if (mInitial?.productFolder != src.productFolder) {
                    if (src.productFolder != null) {
                        result.add("productFolder", mGson.toJsonTree(
                                ProductFolderTO(meta = mapper.apply(src.productFolder?.id))))
                    } else if (mInitial?.productFolder != src.productFolder) {
                        result.add("productFolder", null)
                    }
                }

                if (mInitial?.description != src.description) {
                    result.addProperty("description", src.description)
                }

                if (mInitial?.archived != src.archived) {
                    result.addProperty("archived", src.archived)
                }

                if (mInitial?.description != src.description) {
                    result.addProperty("description", src.description)
                }
                if (mInitial?.article != src.article) {
                    result.addProperty("article", src.article)
                }
                if (mInitial?.minimumBalance != src.minimumBalance) {
                    result.addProperty("minimumBalance", src.minimumBalance)
                }
                if (mInitial?.weight != src.weight) {
                    result.addProperty("weight", src.weight)
                }
                if (mInitial?.volume != src.volume) {
                    result.addProperty("volume", src.volume)
                }
                // Barcodes are compared as whole lists, so any change resends the full list.
                if (mInitial?.newBarcodes != src.newBarcodes) {
                    result.add("barcodes", nullSerializerGson.toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes))))
                }
                if (mInitial?.vat != src.vat) {
                    result.addProperty("vat", src.vat.toLong())
                }

                // A changed min price is sent with its currency mapped, or without a currency when
                // it has none. If the price was removed, the run block below sends a JSON null.
                // For example, a snapshot value of 100 against a null current price gives
                // "minPrice": null.
                src.minPrice?.let {
                    if (mInitial?.minPrice != it) {
                        val value = it.value
                        val currencyTO = it.currency?.let { currency -> CurrencyToCurrencyTOMapper().apply(currency) }

                        result.add("minPrice", mGson.toJsonTree(PriceTO(currencyTO, value)))
                    }
                } ?: run {
                    if (mInitial?.minPrice != src.minPrice) {
                        result.add("minPrice", null)
                    }
                }

                // A cleared buy price is sent as a JSON null, unlike in new mode.
                if (mInitial?.buyPrice != src.buyPrice) {
                    if (src.buyPrice != null) {
                        result.add("buyPrice", mGson.toJsonTree(PriceTO(CurrencyTO(meta = mapper.apply(src.buyPrice?.currency?.id)), src.buyPrice?.value)))
                    } else if (mInitial?.buyPrice != src.buyPrice) {
                        result.add("buyPrice", null)
                    }
                }

                // Sale prices are always sent, with the snapshot's prices passed to the mapper as
                // in new mode.
                result.add("salePrices", nullSerializerGson.toJsonTree(NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(RxWrapper(src.newSalePrices))))

                if (mInitial?.uom != src.uom) {
                    if (src.uom != null) {
                        result.add("uom", mGson.toJsonTree(UomTO(mapper.apply(src.uom?.id))))
                    } else if (mInitial?.uom != src.uom) {
                        result.add("uom", null)
                    }
                }

                // false is the edit-mode flag, and the snapshot's attributes go with the current
                // ones.
                result.add("attributes", nullSerializerGson.toJsonTree(DocumentAttrToAttributeTOmapperRemap12(mInitial?.attributes, false, mFileMapper).apply(src.attributes)))

                // A shared value changed to null is written as JSON null, since addProperty stores
                // JsonNull for a null Boolean.
                if (mInitial?.shared != src.shared) {
                    result.addProperty("shared", src.shared)
                }

            }
        }

        // mNewProduct is passed so the packs mapper knows which mode is in use. The mapped value
        // is read out of the wrapper it returns.
        val packsBaseTOS = PacksToPacksItemTOMapper().apply(RxWrapper(src.packs), mNewProduct).value

        // A fresh default Gson serializes the packs, so null fields inside pack items are left
        // out.
        result.add("packs", GsonBuilder().create().toJsonTree(packsBaseTOS))

        return result
    }
}
