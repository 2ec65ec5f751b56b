/*
 * Writes a transport pack as an object with its cis, the fixed type transportpack and a
 * trackingCodes array.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import java.lang.reflect.Type

class TrackingCodePackSerializer : JsonSerializer<TrackingCode.Pack> {

    override fun serialize(
        src: TrackingCode.Pack,
        typeOfSrc: Type,
        context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        result.addProperty("cis", src.cis)
        result.addProperty("type", "transportpack")

        val trackingCodes = JsonArray()
        // Nested codes go through the calling Gson's context, so each one is written by whatever
        // serializer that Gson has registered for its class, and a pack inside a pack recurses.
        src.trackingCodes.map { context.serialize(it) }.forEach(trackingCodes::add)
        result.add("trackingCodes", trackingCodes)

        return result
    }
}
