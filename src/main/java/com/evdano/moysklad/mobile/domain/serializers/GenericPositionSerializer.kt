/*
 * Turns one document position into the JSON object for the API. Discount, quantity, reserve,
 * inTransit, price and vat are always written, and the assortment becomes a meta reference built
 * from its id. Gtd, reason and cost appear only when set, while a missing country is sent as an
 * explicit null. Tracking codes are handed to a TrackingCodesSerializer, and only for marking-type
 * assortments.
 */
package com.evdano.moysklad.mobile.domain.serializers

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.data.api.dto.AssortmentTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.lang.reflect.Type

class GenericPositionSerializer : JsonSerializer<GenericPosition> {
    private val mGson: Gson = Gson()
    /**
     * One instance is reused for every position this serializer handles.
     */
    private val mTrackingCodesSerializer: TrackingCodesSerializer = TrackingCodesSerializer()

    /**
     * Keys are added in a fixed order to a new JsonObject; nested TOs go through the default Gson,
     * so their null fields are dropped.
     */
    override fun serialize(src: GenericPosition, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val position = JsonObject()
        position.addProperty("discount", src.discount)
        position.addProperty("quantity", src.quantity)
        position.addProperty("reserve", src.reserve)
        position.addProperty("inTransit", src.inTrasnit)
        position.addProperty("price", src.price)
        position.addProperty("vat", src.vat)
        position.add(
            "assortment",
            mGson.toJsonTree(AssortmentTO(meta = Id2MetaMapper().apply(src.assortment.id)))
        )
        src.gtd?.let { gtd ->
            position.add("gtd", mGson.toJsonTree(GtdTO(gtd.name)))
        }
        // JsonObject.add returns Unit, so the elvis branch runs only when country is null, and it
        // writes an explicit JSON null.
        src.country?.let { country ->
            position.add("country", mGson.toJsonTree(CountryTO(meta = Id2MetaMapper().apply(country.id))))
        } ?: position.add("country", null)
        // The id is sent as the msId string only when the position already has a non-empty href;
        // positions without one are written without an id key.
        if (!TextUtils.isEmpty(src.id.href)) position.addProperty("id", src.id.msId.toString())
        src.reason?.let { reason ->
            position.addProperty("reason", reason)
        }
        src.cost?.let { cost ->
            position.addProperty("cost", cost)
        }
        // Tracking codes are included only when the assortment's tracking type is a marking type;
        // for other types the key is omitted.
        if (src.assortment.trackingType.isMarkingType()) {
            position.add("trackingCodes", mTrackingCodesSerializer.serialize(src.trackingCodes))
        }
        return position
    }
}
