/*
 * Turns a network page of projects into domain Project objects, dropping null rows and mapping
 * each remaining row through NewProjectMapper in order; a missing rows list yields an empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.NewProjectTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.model.common.Project
import javax.inject.Inject

class NewProjectsMapper @Inject constructor(
        private val projectMapper: NewProjectMapper
) {
    fun fromNetwork(listProjectTO: DataList<NewProjectTO>): List<Project> {
        return listProjectTO.rows?.filterNotNull()?.map {
            projectMapper.fromNetwork(it)
        } ?: emptyList()
    }
}
