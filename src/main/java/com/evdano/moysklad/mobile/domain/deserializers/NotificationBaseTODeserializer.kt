/*
 * Picks the concrete notification class from the JSON's meta.type string and parses the whole
 * object into it. A missing meta or type, or a null result from NotificationType.safeValueOf,
 * yields null; a non-object element makes asJsonObject throw.
 */
package com.evdano.moysklad.mobile.domain.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationBaseTO
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType
import java.lang.reflect.Type

class NotificationBaseTODeserializer : JsonDeserializer<NotificationBaseTO?> {
    /**
     * A separate default Gson parses the body, so adapters registered on the calling Gson never
     * apply to the concrete class.
     */
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NotificationBaseTO? =
        json?.asJsonObject
            ?.get("meta")
            ?.asJsonObject
            ?.get("type")
            ?.asString
            ?.let { NotificationType.safeValueOf(it)?.let { type -> gson.fromJson<NotificationBaseTO>(json, type.notificationType) } }
}
