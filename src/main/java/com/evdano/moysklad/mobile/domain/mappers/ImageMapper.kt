/*
 * Maps a network image to the domain Image. It parses the updated timestamp and takes the
 * miniature and tiny links from their nested objects. The local uri is always left null.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Image

import io.reactivex.functions.Function

@Deprecated("use NewImageMapper")
class ImageMapper : Function<ImageTO, Image> {
    override fun apply(image: ImageTO): Image {
        // A meta with a null type is dropped, so such an image gets a null id instead of one built
        // by MetaMapper.
        val meta = if (image.meta?.type != null) image.meta else null
        return Image(
                title = image.title,
                filename = image.filename,
                miniatureHref = image.miniature?.href,
                tinyHref = image.tiny?.href,
                updated = image.updated?.let { DateFormatter.parse(it) },
                uri = null, id = meta?.let { MetaMapper().apply(it)}
        )
    }
}
