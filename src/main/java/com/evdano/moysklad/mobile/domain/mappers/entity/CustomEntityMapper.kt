/*
 * Builds a CustomEntity from its transfer object: meta becomes an id through the injected
 * NewMetaMapper, and name, description, code, id and accountId pass through unchanged in the
 * constructor's positional order.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.CustomEntityTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity
import javax.inject.Inject

class CustomEntityMapper @Inject constructor(private val metaMapper: NewMetaMapper) {
    fun fromNetwork(customEntityTO: CustomEntityTO): CustomEntity {
        return CustomEntity(
                metaMapper.fromNetwork(customEntityTO.meta),
                customEntityTO.name,
                customEntityTO.description,
                customEntityTO.code,
                customEntityTO.id,
                customEntityTO.accountId)
    }
}
