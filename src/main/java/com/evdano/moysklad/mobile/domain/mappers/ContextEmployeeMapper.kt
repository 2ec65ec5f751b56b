/*
 * Builds a domain Employee from the context employee object. The id and name go through the
 * constructor, and the other profile fields are assigned afterwards in an apply block.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.data.api.dto.newremap.ContextEmployeeTO
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.PermissionsMapper
import com.evdano.moysklad.mobile.domain.model.common.Employee

import io.reactivex.functions.Function

class ContextEmployeeMapper : Function<ContextEmployeeTO, Employee> {
    /**
     * Created on first use, then reused for every later call on this mapper instance.
     */
    private val permissionMapper by lazy { PermissionsMapper() }

    override fun apply(contextEmployeeTO: ContextEmployeeTO): Employee {
        // Description and code never come from this source, so they stay null.
        return Employee(
            id = MetaMapper().apply(contextEmployeeTO.meta),
            name = contextEmployeeTO.name, description = null, code = null
        ).apply {
            lastName = contextEmployeeTO.lastName
            uid = contextEmployeeTO.uid
            email = contextEmployeeTO.email
            shortFio = contextEmployeeTO.shortFio
            fullName = contextEmployeeTO.fullName
            permissions = permissionMapper.apply(contextEmployeeTO.permissions)
            // When group or image is null, the field stays null and that mapper is not called.
            group = contextEmployeeTO.group?.let { GroupMapper().apply(it) }
            image = contextEmployeeTO.image?.let { ImageMapper().apply(it) }
        }
    }
}
