/*
 * Turns a network list of templates into domain Template objects by giving each non-null row to
 * TemplateMapper; a missing rows list yields an empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.TemplateTO
import com.evdano.moysklad.mobile.domain.model.documents.Template
import javax.inject.Inject

class TemplateListMapper @Inject constructor(
    private val templateMapper: TemplateMapper
) {

    fun fromNetwork(listTemplateTO: DataList<TemplateTO>): List<Template> {
        return listTemplateTO.rows
            ?.filterNotNull()
            ?.map { templateMapper.fromNetwork(it) } ?: listOf()
    }
}
