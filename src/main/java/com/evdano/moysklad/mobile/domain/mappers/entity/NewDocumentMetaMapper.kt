/*
 * Builds the minimal base-document view of a referenced document (id, name, moment) from a network
 * meta object, filling fixed defaults where the name or date is missing.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

import java.util.Date

import javax.inject.Inject

class NewDocumentMetaMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(metaObjectTO: MetaObjectTO): IDocBase {
        // A missing `meta` throws at `!!`. A null name becomes "doc", and a moment that is null or
        // that `DateFormatter.parse` cannot turn into a date becomes the current time.
        return BaseDocument(metaMapper.fromNetwork(metaObjectTO.meta!!), metaObjectTO.name
                ?: "doc", DateFormatter.parse(metaObjectTO.moment)
                ?: Date())
    }
}
