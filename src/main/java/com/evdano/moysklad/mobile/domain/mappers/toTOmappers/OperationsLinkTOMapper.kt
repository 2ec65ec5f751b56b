/*
 * Wraps a list of ids as an OperationLinkTO whose operations are MetaObjectTOs in the same order;
 * a null list gives null, while an empty list gives a link with no operations.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.OperationLinkTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.domain.model.common.Id

class OperationsLinkTOMapper: UniFunction<List<Id>?, OperationLinkTO?> {
    override fun apply(ids: List<Id>?): OperationLinkTO? {
        ids ?: return null

        val operations = ids.map { MetaObjectTO(Id2MetaMapper().apply(it)) }
        return OperationLinkTO(operations)
    }
}
