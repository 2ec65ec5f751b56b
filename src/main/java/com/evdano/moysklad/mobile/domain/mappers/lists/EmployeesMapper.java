/*
 * Turns a paged employee response into domain Employee objects. It hands each row to a single
 * EmployeeMapper that is created in the constructor and reused on every call.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper;
import com.evdano.moysklad.mobile.domain.model.common.Employee;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/** use [NewEmployeesMapper] */
@kotlin.Deprecated(
    message = "use NewEmployeesMapper"
)
public class EmployeesMapper implements Function<DataList<EmployeeTO>, List<Employee>> {
    private EmployeeMapper mMapper;

    public EmployeesMapper() { mMapper = new EmployeeMapper(); }

    @Override
    public List<Employee> apply(DataList<EmployeeTO> dataList) throws Exception {
        // A null page yields null. Only the page itself is checked here, so its rows must be
        // non-null.
        if (dataList == null) return null;
        // Rows are mapped synchronously in their original order, and the first failing row aborts
        // the result.
        return Observable.fromIterable(dataList.getRows())
                .map(employeeTO -> mMapper.apply(employeeTO))
                .toList().blockingGet();
    }
}
