/*
 * Converts templates in both directions between network and domain form, passing content, id, name
 * and type through by position and mapping only meta.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.TemplateTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.documents.Template
import javax.inject.Inject

class TemplateMapper @Inject constructor(
    private val metaMapper: NewMetaMapper
) {

    fun fromNetwork(templateTO: TemplateTO): Template {
        return Template(
            templateTO.content,
            templateTO.id,
            metaMapper.fromNetwork(templateTO.meta),
            templateTO.name,
            templateTO.type
        )
    }

    /**
     * Meta is rebuilt from just the domain href and type with a fixed JSON media type, so every
     * other MetaTO field is left at its constructor default.
     */
    fun toNetwork(template: Template): TemplateTO {
        return TemplateTO(
            template.content,
            template.id,
            MetaTO(mediaType = "application/json", href = template.meta.href, type = template.meta.type.toString()),
            template.name,
            template.type
        )
    }
}
