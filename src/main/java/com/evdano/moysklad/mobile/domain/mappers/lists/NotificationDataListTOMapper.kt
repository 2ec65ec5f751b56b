/*
 * Turns a page of raw JSON objects into notification transfer objects, and can be passed to RxJava
 * as a mapping Function. Each row is handed to NotificationBaseTODeserializer without a type or
 * context. Rows for which it returns null are dropped, and a missing rows list gives an empty
 * result.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.google.gson.JsonObject
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.notificationsfeed.NotificationBaseTO
import com.evdano.moysklad.mobile.domain.deserializers.NotificationBaseTODeserializer
import io.reactivex.functions.Function

class NotificationDataListTOMapper: Function<DataList<JsonObject>, List<NotificationBaseTO>> {

    override fun apply(t: DataList<JsonObject>): List<NotificationBaseTO> {
        // A fresh deserializer is created for every call, so no deserializer state is shared
        // between calls.
        val transformer = NotificationBaseTODeserializer()
        return arrayListOf<NotificationBaseTO>().apply {
            t.rows?.forEach {
                transformer.deserialize(it, null, null)?.let { notification ->
                    add(notification)
                }
            }
        }
    }

}
