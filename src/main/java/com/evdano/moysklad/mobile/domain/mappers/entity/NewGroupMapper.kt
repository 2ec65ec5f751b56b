/*
 * Maps a group DTO to a domain `Group` using its meta and name.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Group

import javax.inject.Inject

class NewGroupMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    /**
     * A null `meta` throws at `!!`, while a null name becomes an empty string.
     */
    fun fromNetwork(groupTO: GroupTO) = Group(metaMapper.fromNetwork(groupTO.meta!!), groupTO.name
            ?: "")
}
