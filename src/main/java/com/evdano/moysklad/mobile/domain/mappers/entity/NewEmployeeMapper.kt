/*
 * Maps an employee DTO to the domain `Employee`, first building it from its identity and name and
 * then copying the optional profile fields one by one.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Employee

import javax.inject.Inject

class NewEmployeeMapper @Inject constructor(private val metaMapper: NewMetaMapper,
                                            private val imageMapper: NewImageMapper) {

    fun fromNetwork(to: NewEmployeeTO): Employee {
        return with(to) {
            // The employee is created from meta and name with two `null` arguments, and the
            // setters below fill the rest. A null `meta` throws here, before any other field is
            // read.
            val employee = Employee(metaMapper.fromNetwork(meta!!), to.name, null, null)

            employee.lastName = lastName
            employee.uid = uid
            employee.email = email
            employee.shortFio = shortFio
            employee.fullName = fullName
            // The image is mapped only when present and otherwise stays null.
            employee.image = image?.let { imageMapper.fromNetwork(it) }
            return employee
        }
    }
}
