/*
 * Serializes a mixed list of tracking codes into a JSON array, keeping null fields and list order.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class TrackingCodesSerializer {

    private val gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(TrackingCode.Unit::class.java, TrackingCodeUnitSerializer())
        .registerTypeAdapter(TrackingCode.Pack::class.java, TrackingCodePackSerializer())
        .create()

    fun serialize(src: List<TrackingCode>): JsonElement {
        val result = JsonArray()
        // Each element is converted by its own runtime class, so units and packs reach their own
        // serializers. An empty list gives an empty array.
        src.map(gson::toJsonTree).forEach(result::add)
        return result
    }
}
