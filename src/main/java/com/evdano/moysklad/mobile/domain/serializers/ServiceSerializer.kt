/*
 * Turns a Service into the Gson JsonObject used as its request body, in one of two modes chosen by
 * the constructor flag. For a new service it writes every scalar and reference field. For an
 * existing one it compares each field with the initial snapshot and writes only those that differ,
 * using an explicit JSON null to clear a value. References such as group, folder, unit and
 * currency become objects holding only a meta built from the id by Id2MetaMapper. Sale prices and
 * attributes are handed to their own mappers together with the initial values and are written in
 * both modes.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.data.api.dto.ProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.ImagesToImagesTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.CurrencyToCurrencyTOMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import java.lang.reflect.Type

/**
 * mInitial is the snapshot that edits are diffed against and may be null. mNewService picks the
 * full-body branch when true. mFileMapper is only passed on to the attribute mapper, and
 * imagesMapper converts the image list.
 */
class ServiceSerializer(
    private var mInitial: Service?,
    private var mNewService: Boolean,
    private val mFileMapper: FileDataTOMapper,
    private val imagesMapper: ImagesToImagesTOMapper
) : JsonSerializer<Service> {

    /**
     * This plain Gson does not serialize nulls, so null fields inside the nested TOs built with it
     * are left out. salePrices and attributes instead use a serializeNulls builder so that their
     * nulls are kept.
     */
    private val gson = Gson()

    override fun serialize(
        src: Service,
        typeOfSrc: Type,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        // A new mapper and JsonObject are built on each call, so no state carries over between
        // serializations.
        val id2MetaMapper = Id2MetaMapper()

        // New service: name, code, description, archived and vat are written unconditionally, and
        // missing references become explicit nulls.
        if (mNewService) {
            jsonObject.addProperty("name", src.name)
            jsonObject.addProperty("code", src.code)

            if (src.group != null) {
                jsonObject.add(
                    "group", gson.toJsonTree(
                        GroupTO(
                            meta = id2MetaMapper.apply(src.group?.id)
                        )
                    )
                )
            } else {
                // Passing null to JsonObject.add stores JsonNull, so the key is present with a
                // null value rather than missing.
                jsonObject.add("group", null)
            }

            // Only a non-empty list is mapped. Null and empty lists both fall through to the null
            // branch.
            if (src.images.isNullOrEmpty().not()) {
                jsonObject.add(
                    "images", gson.toJsonTree(
                        imagesMapper.apply(
                            src.images as List<Image>
                        )
                    )
                )
            } else {
                jsonObject.add("images", null)
            }

            jsonObject.addProperty("description", src.description)
            jsonObject.addProperty("archived", src.archived)
            // vat must be set at this point, because the !! throws when it is null. The value is
            // sent after toLong().
            jsonObject.addProperty("vat", src.vat!!.toLong())
            // Prices
            src.buyPrice?.let { buyPrice ->
                if (buyPrice != mInitial?.buyPrice) {
                    jsonObject.add(
                        "buyPrice", gson.toJsonTree(
                            PriceTO(
                                currency = CurrencyTO(
                                    meta = id2MetaMapper.apply(
                                        src.buyPrice?.currency?.id
                                    )
                                ),
                                value = buyPrice.value
                            )
                        )
                    )
                }
            }
            src.minPrice?.let { minPrice ->
                if (mInitial?.minPrice != src.minPrice) {
                    // Unlike buyPrice, the minPrice currency goes through
                    // CurrencyToCurrencyTOMapper. A null currency yields a PriceTO whose null
                    // currency the plain Gson drops, leaving just the value.
                    val currency = minPrice.currency
                    if (currency != null) {
                        jsonObject.add(
                            "minPrice", gson.toJsonTree(
                                PriceTO(
                                    currency = CurrencyToCurrencyTOMapper().apply(currency),
                                    value = minPrice.value
                                )
                            )
                        )
                    } else {
                        jsonObject.add(
                            "minPrice", gson.toJsonTree(
                                PriceTO(currency = null, value = minPrice.value)
                            )
                        )
                    }
                }
            }
            if (src.productFolder != null) {
                jsonObject.add(
                    "productFolder", gson.toJsonTree(
                        ProductFolderTO(
                            meta = id2MetaMapper.apply(
                                src.productFolder?.id
                            )
                        )
                    )
                )
            } else {
                jsonObject.add("productFolder", null)
            }
            if (src.uom != null) {
                jsonObject.add(
                    "uom", gson.toJsonTree(
                        UomTO(
                            meta = id2MetaMapper.apply(
                                src.uom?.id
                            )
                        )
                    )
                )
            } else {
                jsonObject.add("uom", null)
            }
            // The mapper receives the initial sale prices alongside the wrapped new ones, and its
            // output is serialized with nulls preserved.
            jsonObject.add(
                "salePrices",
                GsonBuilder().serializeNulls().create().toJsonTree(
                    com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.NewSalePricesToPricesTOMapper(
                        mInitial?.newSalePrices
                    ).apply(
                        RxWrapper(src.newSalePrices)
                    )
                )
            )
            // The boolean passed here is true, whereas the existing-service branch passes false.
            jsonObject.add(
                "attributes",
                GsonBuilder().serializeNulls().create().toJsonTree(
                    com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapperRemap12(
                        mInitial?.attributes,
                        true,
                        this.mFileMapper
                    ).apply(
                        src.attributes
                    )
                )
            )
            // shared is written only when it is non-null. Otherwise the key is omitted instead of
            // nulled.
            src.shared?.let { jsonObject.addProperty("shared", it) }
        } else {
            // Existing service: each field is written only if it differs from mInitial. With a
            // null mInitial, every non-null field counts as changed because null != value.
            if (mInitial?.name != src.name) jsonObject.addProperty("name", src.name)

            // A non-empty image list is always sent, without being compared to the initial one.
            if (src.images.isNullOrEmpty().not()) {
                jsonObject.add(
                    "images", gson.toJsonTree(
                        imagesMapper.apply(
                            src.images as List<Image>
                        )
                    )
                )
            } else if (mInitial?.images != null && src.images.isNullOrEmpty()) {
                jsonObject.add("images", null)
            }

            if (mInitial?.code != src.code) jsonObject.addProperty("code", src.code)
            // There are three outcomes. A changed non-null group sends a reference. A change to
            // null, for example initial group G and new group null, sends JsonNull to clear it. An
            // unchanged group sends nothing.
            if (mInitial?.group != src.group && src.group != null) {
                jsonObject.add(
                    "group", gson.toJsonTree(
                        GroupTO(
                            meta = id2MetaMapper.apply(
                                src.group?.id
                            )
                        )
                    )
                )
            } else if (mInitial?.group != src.group) {
                jsonObject.add("group", null)
            }
            if (mInitial?.description != src.description) jsonObject.addProperty(
                "description",
                src.description
            )
            if (mInitial?.archived != src.archived) jsonObject.addProperty(
                "archived",
                src.archived
            )
            // This follows the same change/clear/omit rule as group, applied to productFolder.
            if (mInitial?.productFolder != src.productFolder && src.productFolder != null) {
                jsonObject.add(
                    "productFolder", gson.toJsonTree(
                        ProductFolderTO(
                            meta = id2MetaMapper.apply(
                                src.productFolder?.id
                            )
                        )
                    )
                )
            } else if (mInitial?.productFolder != src.productFolder) {
                jsonObject.add("productFolder", null)
            }
            // This follows the same change/clear/omit rule as group, applied to uom.
            if (mInitial?.uom != src.uom && src.uom != null) {
                jsonObject.add(
                    "uom", gson.toJsonTree(
                        UomTO(
                            meta = id2MetaMapper.apply(
                                src.uom?.id
                            )
                        )
                    )
                )
            } else if (mInitial?.uom != src.uom) {
                jsonObject.add("uom", null)
            }
            if (mInitial?.description != src.description) jsonObject.addProperty(
                "description",
                src.description
            )
            // vat is compared before being sent. When it differs it is still read with !!, so it
            // must be non-null.
            if (mInitial?.vat != src.vat) jsonObject.addProperty("vat", src.vat!!.toLong())

            //Prices
            src.buyPrice?.let { buyPrice ->
                if (buyPrice != mInitial?.buyPrice) {
                    jsonObject.add(
                        "buyPrice", gson.toJsonTree(
                            PriceTO(
                                currency = CurrencyTO(
                                    meta = id2MetaMapper.apply(
                                        src.buyPrice?.currency?.id
                                    )
                                ),
                                value = buyPrice.value
                            )
                        )
                    )
                }
            }
            // This clears a buyPrice that was removed. It fires only when the new price is null
            // and the initial one was not.
            if (src.buyPrice == null && mInitial?.buyPrice != src.buyPrice) {
                jsonObject.add("buyPrice", null)
            }
            // A changed minPrice is written, and its currency is mapped only when present.
            src.minPrice?.let { minPrice ->
                if (mInitial?.minPrice != src.minPrice) {
                    val currency = minPrice.currency
                    if (currency != null) {
                        jsonObject.add(
                            "minPrice", gson.toJsonTree(
                                PriceTO(
                                    currency = CurrencyToCurrencyTOMapper().apply(currency),
                                    value = minPrice.value
                                )
                            )
                        )
                    } else {
                        jsonObject.add(
                            "minPrice", gson.toJsonTree(
                                PriceTO(
                                    currency = null,
                                    value = minPrice.value
                                )
                            )
                        )
                    }
                }
            }
            // The run block executes only when minPrice is null and then sends JsonNull if the
            // initial minPrice existed.
            src.minPrice ?: run {
                if (mInitial?.minPrice != src.minPrice) {
                    jsonObject.add("minPrice", null)
                }
            }
            // salePrices is written on every edit, even if nothing changed. Any narrowing is left
            // to the mapper, which receives the initial prices.
            jsonObject.add(
                "salePrices",
                GsonBuilder().serializeNulls().create().toJsonTree(
                    com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap.NewSalePricesToPricesTOMapper(
                        mInitial?.newSalePrices
                    )
                        .apply(
                            RxWrapper(src.newSalePrices)
                        )
                )
            )
            // The attributes mapper gets false here, while the new-service path passes true. It
            // receives the same initial attributes and file mapper.
            jsonObject.add(
                "attributes",
                GsonBuilder().serializeNulls().create().toJsonTree(
                    com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapperRemap12(
                        mInitial?.attributes,
                        false,
                        this.mFileMapper
                    ).apply(
                        src.attributes
                    )
                )
            )


            // addProperty with a null Boolean stores JsonNull, so turning shared from a value to
            // null clears it.
            if (mInitial?.shared != src.shared) {
                jsonObject.addProperty("shared", src.shared)
            }
        }
        // The object is returned directly, without going through the context, so the outer Gson's
        // own adapters are not applied to these fields.
        return jsonObject
    }

}
