/*
 * Converts an employee transfer object into the domain Employee, passing its meta block through
 * MetaMapper and its optional image through ImageMapper. Both helpers are held for the mapper's
 * lifetime. A null input yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO;
import com.evdano.moysklad.mobile.domain.mappers.ImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Employee;

import io.reactivex.functions.Function;

@kotlin.Deprecated(message = "use NewEmployeeMapper")
public class EmployeeMapper implements Function<EmployeeTO, Employee> {
    /**
     * Built once per EmployeeMapper and reused by every apply call, like the image mapper below.
     */
    private MetaMapper mMapper = new MetaMapper();
    private ImageMapper mImageMapper = new ImageMapper();

    @Override
    public Employee apply(EmployeeTO employeeTO) throws Exception {
        if (employeeTO == null) return null;

        // The last two constructor arguments are passed as null; the other fields are filled by
        // the setters that follow.
        Employee employee = new Employee(mMapper.apply(employeeTO.getMeta()),
                employeeTO.getName(), null, null);
        employee.setLastName(employeeTO.getLastName());
        employee.setUid(employeeTO.getUid());
        employee.setEmail(employeeTO.getEmail());
        employee.setShortFio(employeeTO.getShortFio());
        employee.setFullName(employeeTO.getFullName());
        // The image is mapped only when the transfer object carries one, so a missing image leaves
        // the Employee's image unset.
        if(employeeTO.getImage() != null) employee.setImage(mImageMapper.apply(employeeTO.getImage()));

        return employee;
    }
}
