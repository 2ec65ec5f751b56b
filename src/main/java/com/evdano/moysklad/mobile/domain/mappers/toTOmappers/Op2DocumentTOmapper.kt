/*
 * Maps operations to DocumentTO items, one per operation, building each meta from the operation id
 * through a single shared Id2MetaMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation

/**
 * Paid documents of a money document as its "operations" items: each one's meta and the sum
 * linked to it. Order and count follow the input.
 */
class Op2DocumentTOmapper : UniFunction<List<IOperation>, List<DocumentTO>> {
    override fun apply(operations: List<IOperation>): List<DocumentTO> {
        // Created once and reused for every item in the list.
        val id2MetaMapper = Id2MetaMapper()
        // Empty input gives an empty list.
        return operations.map {
            DocumentTO(
                    meta = id2MetaMapper.apply(it.id),
                    linkedSum = it.linkedSum
            )
        }
    }
}
