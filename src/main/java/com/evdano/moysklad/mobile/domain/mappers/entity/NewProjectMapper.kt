/*
 * Maps a network project to a domain Project, converting only meta through the meta mapper and
 * copying name, description, code, id and accountId unchanged.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.NewProjectTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Project

import javax.inject.Inject

class NewProjectMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(projectTO: NewProjectTO): Project {
        // The ids go in as the transfer object holds them, with no UUID parsing.
        return Project(
                metaMapper.fromNetwork(projectTO.meta),
                projectTO.name,
                projectTO.description,
                projectTO.code,
                projectTO.id,
                projectTO.accountId
        )
    }
}
