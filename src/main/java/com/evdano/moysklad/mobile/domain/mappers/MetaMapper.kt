/*
 * Turns a nullable meta into a domain Id, or null when the meta is null. The type is resolved
 * through typeMapper, and the UUID is read from the href's last path segment.
 */
package com.evdano.moysklad.mobile.domain.mappers

import android.net.Uri

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id

import java.util.UUID

@Deprecated("use NewMetaMapper")
class MetaMapper(
        private val typeMapper: (String) -> EntityType = EntityType.Companion::getType
) : UniFunction<MetaTO?, Id?> {

    override fun apply(meta: MetaTO?): Id? {
        return meta?.run {
            // A null href throws at the !! below, and a last segment that is not a UUID makes
            // UUID.fromString throw.
            val uri = Uri.parse(href)
            Id(
                    type = typeMapper(type),
                    href = href!!,
                    msId = UUID.fromString(uri.lastPathSegment)
            )
        }
    }
}
