/*
 * Writes one tracking-code unit as a small JSON object with only its cis and a fixed type tag.
 * Gson calls serialize for every TrackingCode.Unit once this serializer is registered for that
 * type.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import java.lang.reflect.Type

class TrackingCodeUnitSerializer : JsonSerializer<TrackingCode.Unit> {

    override fun serialize(
        src: TrackingCode.Unit,
        typeOfSrc: Type,
        context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        // For a unit whose cis is "X", the result is {"cis":"X","type":"trackingcode"}. The
        // context is never used, so no other field of the unit is written.
        result.addProperty("cis", src.cis)
        // A single item's code is tagged "trackingcode"; it has no nested codes.
        result.addProperty("type", "trackingcode")

        return result
    }
}
