/*
 * Converts a DataList page of contact person transfer objects into domain ContactPerson objects.
 * Rows whose element mapping produced no value are dropped.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.ContactpersonTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.ContactPersonMapper;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@kotlin.Deprecated(message = "use NewContactPersonMapper")
public class ContactPersonsMapper implements Function<DataList<ContactpersonTO>, List<ContactPerson>> {

    /**
     * This element mapper is held per instance and yields RxWrapper objects, which lets a row map
     * to no value. RxJava 2 streams reject null items, so a null ContactPerson could not travel
     * through map unwrapped.
     */
    private ContactPersonMapper mMapper = new ContactPersonMapper();

    @Override
    public List<ContactPerson> apply(DataList<ContactpersonTO> contactpersonTODataList) throws Exception {
        // A null page or null rows return null, not an empty list.
        if (contactpersonTODataList == null || contactpersonTODataList.getRows() == null) {
            return null;
        }

        // filter drops wrappers that hold null before they are unwrapped, so the result can be
        // shorter than the rows. For example, three rows where the second maps to an empty wrapper
        // give a two-element list holding the first and third in their original order.
        return Observable.fromIterable(contactpersonTODataList.getRows())
                .map(mMapper)
                .filter(rxWrapper -> rxWrapper.getValue() != null)
                .map(RxWrapper::getValue)
                .toList()
                .blockingGet();

    }
}
