/*
 * Converts a non-null meta into a domain Id, taking the UUID from the href's last path segment.
 * The href must be present and end in a UUID, and the type goes through EntityType.getTypeSafe.
 */
package com.evdano.moysklad.mobile.domain.mappers

import android.net.Uri

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id

import java.util.UUID

import javax.inject.Inject

class NewMetaMapper @Inject constructor() {

    fun fromNetwork(meta: MetaTO): Id {
        return Id(
                type = EntityType.getTypeSafe(meta.type),
                href = meta.href!!,
                msId = UUID.fromString(Uri.parse(meta.href).lastPathSegment)
        )
    }
}
