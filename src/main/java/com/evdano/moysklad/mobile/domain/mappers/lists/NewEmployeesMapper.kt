/*
 * Turns a network page of employees into domain Employee objects, dropping null rows and mapping
 * each remaining row through NewEmployeeMapper in order; a missing rows list yields an empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.model.common.Employee
import javax.inject.Inject

class NewEmployeesMapper @Inject constructor(
        private val employeeMapper: NewEmployeeMapper
) {
    fun fromNetwork(to: DataList<NewEmployeeTO>): List<Employee> {
        return to.rows?.filterNotNull()?.map {
            employeeMapper.fromNetwork(it)
        } ?: emptyList()
    }
}
