/*
 * Converts domain contact persons into ContactPersonSTO objects in the same order, copying the
 * text fields as they are.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.text.TextUtils

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.outputTO.ContactPersonSTO
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson

class ContactPersonsToContactPersonsTOMapper : UniFunction<List<ContactPerson>?, List<ContactPersonSTO>?> {
    override fun apply(contactPersons: List<ContactPerson>?): List<ContactPersonSTO>? {
        // A null list returns null, and an empty list returns an empty list.
        contactPersons ?: return null

        val contactPersonsTO = mutableListOf<ContactPersonSTO>()

        for (contactPerson in contactPersons) {
            // The id is set from msId only when the person's href is neither null nor empty,
            // otherwise it is null; every person is kept, unlike the characteristic mapper, which
            // drops entries without an id.
            contactPersonsTO.add(
                    ContactPersonSTO(
                            id = if (!TextUtils.isEmpty(contactPerson.id.href))
                                contactPerson.id.msId.toString() else null,
                            name = contactPerson.name,
                            description = contactPerson.description,
                            email = contactPerson.email,
                            phone = contactPerson.phone,
                            position = contactPerson.position
                    )
            )
        }
        return contactPersonsTO
    }

}
