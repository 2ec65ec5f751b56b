/*
 * Maps a network StateTO to a domain State, converting its meta through the meta mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.State

import javax.inject.Inject

class NewStateMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(stateTO: StateTO): State {
        // A null meta throws, a missing color becomes 0 and a missing state type becomes an empty
        // string, while name passes through.
        return State(
                metaMapper.fromNetwork(stateTO.meta!!),
                stateTO.color ?: 0,
                stateTO.stateType.orEmpty(),
                stateTO.name
        )
    }
}
