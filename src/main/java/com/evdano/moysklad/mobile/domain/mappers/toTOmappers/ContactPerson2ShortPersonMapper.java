/*
 * Converts a ContactPerson into a ShortContactpersonTO by passing its name, description, email,
 * phone and position to the TO constructor; a null input yields null rather than throwing, so
 * callers must handle a null result.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers;

import com.evdano.moysklad.mobile.data.api.dto.common.ShortContactpersonTO;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;

import io.reactivex.functions.Function;

public class ContactPerson2ShortPersonMapper implements Function<ContactPerson, ShortContactpersonTO> {

    @Override
    public ShortContactpersonTO apply(ContactPerson contactPerson) throws Exception {
        if (contactPerson == null)
            return null;
        return new ShortContactpersonTO(
                contactPerson.getName(),
                contactPerson.getDescription(),
                contactPerson.getEmail(),
                contactPerson.getPhone(),
                contactPerson.getPosition()
        );
    }
}
