/*
 * Converts the row list of a document's positions into generic positions, delegating each row to
 * the position mapper together with the owning document's type.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition

import javax.inject.Inject

class NewDocumentPositionsMapper @Inject constructor(private val positionMapper: DocumentNewerPositionMapper) {

    fun fromNetwork(docType: EntityType, positions: DataList<NewPositionTO>): List<GenericPosition> {
        // Null `rows` gives an empty list and null entries are dropped. The remaining rows keep
        // their order, and every one is mapped with the same `docType`.
        return positions.rows?.filterNotNull()?.map { positionMapper.genericPositionFromNetwork(it, docType) } ?: emptyList()
    }
}
