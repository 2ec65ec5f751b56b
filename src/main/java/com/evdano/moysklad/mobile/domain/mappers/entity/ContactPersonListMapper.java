/*
 * Flattens a page of contact-person DTOs into domain ContactPerson objects using one shared
 * ContactPersonMapper. A null page or null rows give an immutable empty list; otherwise a new
 * mutable list is returned.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.ContactpersonTO;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class ContactPersonListMapper implements Function<DataList<ContactpersonTO>, List<ContactPerson>> {

    private ContactPersonMapper mMapper = new ContactPersonMapper();

    @Override
    public List<ContactPerson> apply(DataList<ContactpersonTO> dataList) throws Exception {
        if (dataList == null || dataList.getRows() == null) return Collections.emptyList();

        List<ContactPerson> contactPersonList = new ArrayList<>();

        for (ContactpersonTO dto : dataList.getRows()) {
            // The mapper's result is unwrapped with getValue() and cast. Rows whose value is null
            // are dropped, so the list can be shorter than the page.
            ContactPerson contactPerson = (ContactPerson) mMapper.apply(dto).getValue();
            if (contactPerson != null) {
                contactPersonList.add(contactPerson);
            }
        }

        return contactPersonList;
    }
}
