/*
 * Maps each position through its own new NewInventoryPositionTOMapper instance and keeps only
 * non-null results; a null list returns null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewInventoryPositionTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition

class NewInventoryPositionsTOMapper : UniFunction<List<DocumentPosition>?, List<NewInventoryPositionTO>?> {
    override fun apply(positions: List<DocumentPosition>?) = positions?.mapNotNull { NewInventoryPositionTOMapper().apply(it) }
}
