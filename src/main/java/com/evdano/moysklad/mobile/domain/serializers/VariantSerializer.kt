/*
 * Turns a Variant into a JSON object for either a create or an update request, picking the branch
 * from the flag given at construction. In create mode it writes the product reference and each
 * filled field. In update mode it compares each scalar field and price with the initial variant,
 * writes only those that changed, and uses JSON null for a cleared value. Characteristics, sale
 * prices and barcodes are written in both modes through their mappers, with Gson instances that
 * keep null values, while prices go through a plain Gson that leaves null fields out.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.data.api.dto.ProductTO
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.CharacteristicsToCharacteristicsTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.BarcodesToBarcodesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.CurrencyToCurrencyTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.NewSalePricesToPricesTOMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import java.lang.reflect.Type

/**
 * mInitial is the variant as it was before editing, or null; mNewVariant selects the create branch
 * when true and the update branch when false.
 */
class VariantSerializer(
    private var mInitial: Variant?,
    private var mNewVariant: Boolean
) : JsonSerializer<Variant> {
    /**
     * Default Gson, so null fields inside the PriceTO objects it serializes, such as a missing
     * currency, are left out of the output.
     */
    private val mGson = Gson()
    private val mId2MetaMapper = Id2MetaMapper()

    override fun serialize(

        src: Variant,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val json = JsonObject()

        if (mNewVariant) {
            // A new variant is tied to its product through a meta built from the product id.
            json.add("product", mGson.toJsonTree(ProductTO(meta = mId2MetaMapper.apply(src.product?.id))))
            json.add("characteristics", GsonBuilder().serializeNulls().create()
                .toJsonTree(CharacteristicsToCharacteristicsTOMapper().apply(src.characteristics))
            )
            src.archived?.let { json.addProperty("archived", it) }
            src.code?.let { json.addProperty("code", it) }
            // minPrice is written only when it is non-null and not equal to the initial one; a
            // price equal to mInitial.minPrice falls into the empty branch and is omitted.
            when (val price = src.minPrice) {
                null -> {
                }
                mInitial?.minPrice -> {
                }
                else -> price.currency?.let {
                    json.add(
                        "minPrice", mGson.toJsonTree(
                            PriceTO(
                                CurrencyToCurrencyTOMapper().apply(
                                    it
                                ), price.value
                            )
                        )
                    )
                } ?: json.add(
                    "minPrice", mGson.toJsonTree(
                        PriceTO(
                            null, price.value
                        )
                    )
                )
            }

            // buyPrice is written only when it is set and differs from the initial one, with a
            // currency reference built from the currency id.
            if (src.buyPrice != mInitial?.buyPrice && src.buyPrice != null)
                json.add(
                    "buyPrice", mGson.toJsonTree(
                        PriceTO(
                            CurrencyTO(meta = mId2MetaMapper.apply(src.buyPrice?.currency?.id)),
                            src.buyPrice!!.value
                        )
                    )
                )

            // Sale prices are always sent in full, and the mapper receives the initial sale prices
            // alongside the current ones.
            json.add(
                "salePrices",
                GsonBuilder().serializeNulls().create()
                    .toJsonTree(
                        NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(
                            RxWrapper(src.newSalePrices)
                        )
                    )
            )
            src.description?.let { json.addProperty("description", it) }

            json.add("barcodes", GsonBuilder().serializeNulls().create()
                    .toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes)))
            )
        } else {
            // Scalar fields are compared with the initial variant; when mInitial is null, any
            // non-null value counts as changed and is written, while a null one is skipped.
            if (mInitial?.archived != src.archived)
                json.addProperty("archived", src.archived)
            if (mInitial?.code != src.code)
                json.addProperty("code", src.code)
            json.add(
                "characteristics",
                GsonBuilder().serializeNulls().create()
                    .toJsonTree(CharacteristicsToCharacteristicsTOMapper().apply(src.characteristics))
            )
            when (val price = src.minPrice) {
                null -> {
                    // A minPrice removed since the initial variant is sent as an explicit JSON
                    // null, which JsonObject.add stores as JsonNull.
                    if (mInitial?.minPrice != src.minPrice)
                        json.add("minPrice", null)
                }
                mInitial?.minPrice -> {
                }
                else -> {
                    price.currency?.let {
                        json.add(
                            "minPrice", mGson.toJsonTree(
                                PriceTO(
                                    CurrencyToCurrencyTOMapper().apply(
                                        it
                                    ), price.value
                                )
                            )
                        )
                    } ?: json.add(
                        "minPrice", mGson.toJsonTree(
                            PriceTO(
                                null, price.value
                            )
                        )
                    )
                }
            }

            // Three cases: a new non-null buyPrice is written, a buyPrice changed to null is
            // written as JSON null, and an unchanged one is left out.
            if (src.buyPrice != mInitial?.buyPrice && src.buyPrice != null)
                json.add(
                    "buyPrice", mGson.toJsonTree(
                        PriceTO(
                            CurrencyTO(meta = mId2MetaMapper.apply(src.buyPrice?.currency?.id)),
                            src.buyPrice!!.value
                        )
                    )
                )
            else if (mInitial?.buyPrice != src.buyPrice) {
                json.add("buyPrice", null)
            }

            json.add(
                "salePrices",
                GsonBuilder().serializeNulls().create()
                    .toJsonTree(
                        NewSalePricesToPricesTOMapper(mInitial?.newSalePrices).apply(
                            RxWrapper(src.newSalePrices)
                        )
                    )
            )
            // addProperty writes a JSON null here when the description has been cleared.
            if (mInitial?.description != src.description)
                json.addProperty("description", src.description)

            json.add("barcodes", GsonBuilder().serializeNulls().create()
                    .toJsonTree(BarcodesToBarcodesTOMapper().apply(RxWrapper(src.newBarcodes)))
            )
        }

        return json
    }
}
