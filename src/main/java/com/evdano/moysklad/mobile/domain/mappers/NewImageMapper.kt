/*
 * Injectable form of ImageMapper. It builds a domain Image from network data and resolves the id
 * through the injected NewMetaMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import com.evdano.moysklad.mobile.domain.model.common.Image

import javax.inject.Inject

class NewImageMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(image: ImageTO): Image {
        // NewMetaMapper accepts only non-null meta, so a missing or untyped meta gives the image a
        // null id.
        val meta = image.meta?.takeIf { it.type != null }

        return Image(
                title = image.title,
                filename = image.filename,
                miniatureHref = image.miniature?.href,
                tinyHref = image.tiny?.href,
                updated = image.updated?.let { DateFormatter.parse(it) },
                uri = null, id = meta?.let(metaMapper::fromNetwork)
        )
    }

}
