/*
 * Converts a network list of custom entities into domain CustomEntity objects through the injected
 * single-entity mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.CustomEntityTO
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity

import javax.inject.Inject

class CustomEntitiesMapper @Inject constructor(
        private val customEntityMapper: CustomEntityMapper
) {

    fun fromNetwork(listCustomEntityTO: DataList<CustomEntityTO>): List<CustomEntity> {
        // A null rows list gives an empty result, and null elements are dropped before mapping.
        return listCustomEntityTO.rows?.filterNotNull()?.map(customEntityMapper::fromNetwork).orEmpty()
    }
}
